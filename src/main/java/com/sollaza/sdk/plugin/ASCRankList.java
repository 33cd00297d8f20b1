/*
 * Runs rank-list calls to ASCProxy off the main thread, reached through a single instance created
 * on the first getInstance call. getRankInfo fetches rank data and passes the string to
 * ASCSDK.getRankInfoBack, while uploadRankInfo sends a name, type and level and only logs the
 * outcome. Each call builds a fresh AsyncTask, so calls can overlap.
 */
package com.sollaza.sdk.plugin;

import android.os.AsyncTask;
import android.os.Build;

import com.sollaza.sdk.ASCSDK;
import com.sollaza.sdk.log.Log;
import com.sollaza.sdk.verify.ASCProxy;

public class ASCRankList {

	private static ASCRankList instance;

	public static ASCRankList getInstance() {
		if (instance == null)
			instance = new ASCRankList();
		return instance;
	}

	public void getRankInfo() {

		GetRankInfoTask task = new GetRankInfoTask();
		// On API 11 and later the task goes to the shared thread pool so it can run alongside
		// other AsyncTasks; older releases only offer execute().
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) {
			task.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
		} else {
			task.execute();
		}
	}

	public void uploadRankInfo(String u_name, String u_type, int u_level) {

		UploadRankInfoTask task = new UploadRankInfoTask(u_name, u_type, u_level);
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) {
			task.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
		} else {
			task.execute();
		}
	}

	class GetRankInfoTask extends AsyncTask<Void, Void, String> {

		@Override
		protected String doInBackground(Void... v) {
			return ASCProxy.getRankInfo();
		}

		@Override
		protected void onPostExecute(String val) {
			// Runs on the main thread; a null or empty result is passed on as an empty string, so
			// the callback gets a non-null value either way.
			if (val != null && !val.isEmpty()) {
				Log.d("ASCSDK", "rank info get succesful");
				ASCSDK.getInstance().getRankInfoBack(val);
			} else {
				Log.d("ASCSDK", "rank info get fail");
				ASCSDK.getInstance().getRankInfoBack("");
			}
		}

		protected void onPreExecute() {
			Log.d("ASCSDK", "begin to GetRankInfoTask from ascserver...");
		}

	}

	class UploadRankInfoTask extends AsyncTask<Void, Void, String> {
		String u_name = "";
		String u_type = "";
		int u_level = 0;

		public UploadRankInfoTask(String u_name, String u_type, int u_level) {
			this.u_name = u_name;
			this.u_type = u_type;
			this.u_level = u_level;
		}

		@Override
		protected String doInBackground(Void... v) {
			return ASCProxy.uploadRankInfo(u_name, u_type, u_level);
		}

		@Override
		protected void onPostExecute(String val) {
			// Success is judged only by a non-null, non-empty reply; the reply text itself is not
			// used.
			if (val != null && !val.isEmpty()) {
				Log.e("ASCSDK", " =========== UploadUserInfoTask upload success");
			} else {
				Log.e("ASCSDK", "UploadUserInfoTask from ascserver failed.");
			}
		}

		protected void onPreExecute() {
			Log.d("ASCSDK", "begin to UploadUserInfoTask from ascserver...");
		}

	}

}
