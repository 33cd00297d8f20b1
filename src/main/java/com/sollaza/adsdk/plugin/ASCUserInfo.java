/*
 * Counts ad shows and clicks for each ad type in memory and copies each count into a UserAdData.
 * saveDataForActive turns that data into JSON and uploads it on a background AsyncTask. init()
 * must run first: before it, userData is null, so setAdInfoMsg ignores events and
 * setUserInlineTime fails. When the upload reply is "SUCCESS", the counters are reset and a fresh
 * UserAdData is started, so counts are cleared only after the server accepts them.
 * startuploadQuickTask sends a game URL on its own task and leaves the counters alone.
 */
package com.sollaza.adsdk.plugin;

import android.content.Context;
import android.os.AsyncTask;
import android.os.Build;

import com.sollaza.adsdk.ASCAdManager;
import com.sollaza.adsdk.service.ASCAdProxy;
import com.sollaza.sdk.log.Log;
import com.sollaza.sdk.utils.UserAdData;

import org.json.JSONException;
import org.json.JSONObject;

public class ASCUserInfo
{
	private static ASCUserInfo instance;

	/**
	 * AD MSG
	 */
	private UserAdData userData;
	/**
	 * Counters indexed as [type - 1][pos - 1]. <br>
	 * type : 1:banner , 2:inters, 3:video, 4:splash, 5:native_banner , 6:native_inters,
	 * 7:native_splash, 8:native_video <br>
	 * pos : 1:show , 2:click
	 */
	private int[][] ad_datas = new int[8][2];

	private ASCUserInfo()
	{

	}

	/**
	 * Zeroes every counter and replaces userData together, so the array and the UserAdData start
	 * again from the same zero state.
	 */
	private void addNewDayData()
	{
		int i, j;
		for (i = 0; i < ad_datas.length; i++)
		{
			for (j = 0; j < ad_datas[i].length; j++)
			{
				ad_datas[i][j] = 0;
			}
		}
		userData = new UserAdData();
	}

	/**
	 * 单例
	 */
	public static ASCUserInfo getInstance()
	{
		if (instance == null)
		{
			instance = new ASCUserInfo();
		}

		return instance;
	}

	private void startuploadDataTask(String data)
	{
		UploadUserDataTask mtask = new UploadUserDataTask(data);
		// From API 11, execute() runs tasks one at a time on a single thread, so the thread-pool
		// executor lets this upload run alongside other tasks. Older releases only offer
		// execute().
		if (Build.VERSION.SDK_INT >= 11)
		{
			mtask.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
		} else
		{
			mtask.execute();
		}
	}

	public void init(Context context)
	{
		addNewDayData();
	}

	public void removeDayData()
	{
		userData = null;
		addNewDayData();

	}

	public void saveDataForActive()
	{
		Log.d("ASCSDK_AD", "uploadDataTask ===================== userId = " + ASCAdManager.getInstance().getUserId());

		// Only games of the ad type upload anything; for others the call just logs and returns.
		if (!ASCAdManager.getInstance().isGameTypeAd())
		{
			Log.d("ASCSDK_AD", "uploadDataTask ===================== is not ad game");
			return;
		}
		// An upload needs non-null data, a string form longer than 10 characters and a non-empty
		// user id. The string is parsed as JSON first, so a string that does not parse is dropped
		// with a stack trace and is not sent.
		if (userData != null && userData.toString().length() > 10 && !ASCAdManager.getInstance().getUserId().isEmpty())
		{
			try
			{
				JSONObject json = new JSONObject(userData.toString());
				Log.d("ASCSDK_AD", "uploadDataTask ===================== json = " + json.toString());
				startuploadDataTask(json.toString());
			} catch (JSONException e)
			{
				e.printStackTrace();
			}
		}
	}

	/**
	 * ad type: 1,2,3,4,5,6,7,8.
	 *
	 * @param adType
	 *            the type : 1:banner , 2:inters, 3:video, 4:splash, 5:native_banner , 6:native_inters,
	 *            7:native_splash, 8:native_video
	 * @param adPos
	 *            the pos : 1:show , 2:click
	 */
	public void setAdInfoMsg(int adType, int adPos)
	{
		Log.d("ASCSDK_AD", "setAdInfoMsg ===================== type_ad:" + adType + " ,type_pos:" + adPos);
		if (userData != null)
		{
			// Pre-increment stores and returns the new count. For example, the first video show
			// (3, 1) raises ad_datas[2][0] from 0 to 1 and records 1. A type outside 1..8 or a pos
			// outside 1..2 throws ArrayIndexOutOfBoundsException here.
			int count = ++ad_datas[adType - 1][adPos - 1];
			// Only 1 or 2 can reach the switch, because any other pos has already failed the array
			// index above.
			switch (adPos)
			{
			case 1:
				if (adType == 1)
				{
					userData.setBannerShowNum(count);
				} else if (adType == 2)
				{
					userData.setIntersShowNum(count);
				} else if (adType == 3)
				{
					userData.setVideoShowNum(count);
				} else if (adType == 4)
				{
					userData.setSplashShowNum(count);
				} else if (adType == 5)
				{
					userData.setNativeBannerShowNum(count);
				} else if (adType == 6)
				{
					userData.setNativeIntersShowNum(count);
				} else if (adType == 7)
				{
					userData.setNativeSplashShowNum(count);
				} else if (adType == 8)
				{
					userData.setNativeVideoShowNum(count);
				}
				break;
			case 2:
				if (adType == 1)
				{
					userData.setBannerClickNum(count);
				} else if (adType == 2)
				{
					userData.setIntersClickNum(count);
				} else if (adType == 3)
				{
					userData.setVideoClickNum(count);
				} else if (adType == 4)
				{
					userData.setSplashClickNum(count);
				} else if (adType == 5)
				{
					userData.setNativeBannerClickNum(count);
				} else if (adType == 6)
				{
					userData.setNativeIntersClickNum(count);
				} else if (adType == 7)
				{
					userData.setNativeSplashClickNum(count);
				} else if (adType == 8)
				{
					userData.setNativeVideoClickNum(count);
				}
				break;

			}
		}
	}

	public void setUserInlineTime(String s)
	{
		// A string that is not a number throws NumberFormatException; before init() userData is
		// null and the next line throws.
		int times = Integer.valueOf(s);
		userData.setOnlineTime(times);
		Log.d("ASCSDK_AD", "setUserInlineTime ===================== times:" + s);
	}

	/**
	 * Uploads the quick game message in the background.
	 *
	 * @param s
	 *            the game url
	 */
	public void startuploadQuickTask(String s)
	{
		UploadGameQuickTask mtask = new UploadGameQuickTask(s);
		if (Build.VERSION.SDK_INT >= 11)
		{
			mtask.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
		} else
		{
			mtask.execute();
		}
	}

	class UploadUserDataTask extends AsyncTask<Void, Void, String>
	{
		private String data;

		public UploadUserDataTask(String data)
		{
			this.data = data;
		}

		@Override
		protected String doInBackground(Void... params)
		{
			Log.d("ASCSDK_AD", "begin to startuploadDataTask id from ascserver...");
			// Runs off the main thread. The server reply, or null, is handed to onPostExecute on
			// the main thread.
			return ASCAdProxy.uploadUserData(data);
		}

		protected void onPreExecute()
		{
			Log.e("ASCSDK_AD", "Start UploadUserDataTask ===========");
		}

		protected void onPostExecute(String result)
		{
			Log.e("ASCSDK_AD", "End UploadUserDataTask ===========");
			if (null == result)
			{
				Log.e("ASCSDK_AD", "startuploadDataTask from ascserver failed.");
			} else
			{
				// Only the exact reply "SUCCESS" clears the data; any other reply keeps the counts
				// for a later upload.
				if (result.equals("SUCCESS"))
				{
					// Refers to the outer instance, whose counters and UserAdData this inner task
					// resets.
					ASCUserInfo.this.removeDayData();
				}
			}
		}
	}

	class UploadGameQuickTask extends AsyncTask<Void, Void, String>
	{

		private String gameUrl;

		public UploadGameQuickTask(String url)
		{
			this.gameUrl = url;
		}

		@Override
		protected String doInBackground(Void... params)
		{
			Log.d("ASCSDK_AD", "begin to UploadGameQuickTask id from ascserver...");
			// The reply is only checked for null and logged; nothing is retried or stored.
			return ASCAdProxy.uploadQuickGameMsg(this.gameUrl);
		}

		protected void onPostExecute(String result)
		{
			Log.e("ASCSDK_AD", "End UploadGameQuickTask ===========");
			if (null == result)
			{
				Log.e("ASCSDK_AD", "UploadGameQuickTask from ascserver failed.");
			}
		}
	}
}
