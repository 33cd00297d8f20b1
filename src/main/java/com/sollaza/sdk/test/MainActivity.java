/*
 * Hosts the Unity player and bridges it to the platform SDK and the ad SDK. onCreate starts both
 * SDKs only in the task's root instance, and a successful init triggers login. A rewarded-video
 * result becomes a Unity message chosen by the videoType that showVideo stored beforehand.
 * Lifecycle events are forwarded to ASCSDK, and looping background music lives in one static
 * MediaPlayer that play, onResume and onStop start and stop; the back key opens an exit
 * confirmation instead of closing the activity.
 */
package com.sollaza.sdk.test;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Application;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.res.Configuration;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.os.Handler;
import android.view.KeyEvent;
import android.widget.Toast;

import com.sollaza.adsdk.platform.ASCAdInitListener;
import com.sollaza.adsdk.platform.ASCAdPlatform;
import com.sollaza.sdk.ASCOrder;
import com.sollaza.sdk.ASCSDK;
import com.sollaza.sdk.ProductQueryResult;
import com.sollaza.sdk.SDKTools;
import com.sollaza.sdk.log.Log;
import com.sollaza.sdk.platform.ASCExitListener;
import com.sollaza.sdk.platform.ASCInitListener;
import com.sollaza.sdk.platform.ASCPlatform;
import com.sollaza.sdk.verify.UToken;
import com.unity3d.player.UnityPlayer;
import com.unity3d.player.UnityPlayerActivity;

import java.util.List;

public class MainActivity extends UnityPlayerActivity {
	private boolean end = false;
	public static Application application;
	/**
	 * Assigned only in play(), so GetInstance() returns null until music has been started once.
	 */
	public static MainActivity instance;
	private Activity context;
	private FloatPopup floatPopup;
	private FloatPopupItem item;
	private boolean musicStarted;
	/**
	 * Shared by every caller of plays and stops; at most one player is held at a time because
	 * plays stops the previous one first.
	 */
	public static MediaPlayer mp = null;
	/**
	 * Written by showVideo before the ad is shown and read when the video result arrives to decide
	 * which Unity message to send.
	 */
	public String videoType;
	private boolean unitys;

	public static MainActivity GetInstance() {

		return instance;
	}

	private void close_unity() {
		if (floatPopup != null) {
			floatPopup.dismiss();
		}
	}

	private void hideBanner() {
		runOnUiThread(new Runnable() {
			@Override
			public void run() {
				ASCAdPlatform.getInstance().hideBanner();
			}
		});
	}

	private void initSDK() {
		ASCPlatform.getInstance().init(this, new ASCInitListener() {

			@Override
			public void onInitResult(int retCode, String message) {
				Log.d("ASCSDK", "init result.code:" + retCode + ";msg:" + message);
				// Code 1 starts login and shows a success toast, code 2 shows a failure toast; any
				// other code is only logged.
				switch (retCode) {
				case 1:
					MainActivity.this.login();
					Toast.makeText(MainActivity.this, "初始化成功", Toast.LENGTH_LONG).show();
					break;
				case 2:
					Toast.makeText(MainActivity.this, "初始化失败", Toast.LENGTH_LONG).show();
					break;
				}
			}

			@Override
			public void onLoginResult(int retCode, UToken token) {
				// Code 4 only logs the configured ASC_LOGIN_GAME_URL meta-data, code 5 shows a
				// login-failure toast; other codes are ignored.
				switch (retCode) {
				case 4:
					Log.d("ASCSDK", "the login test url is " + SDKTools.getMetaData(MainActivity.this, "ASC_LOGIN_GAME_URL"));
					break;
				case 5:
					Toast.makeText(MainActivity.this, "登录失败", Toast.LENGTH_LONG).show();
					break;
				}
			}

			@Override
			public void onPayResult(int retCode, String message) {
				Log.d("ASCSDK", "pay result. code:" + retCode + ";msg:" + message);
				// Only codes 33 (cancelled) and 34 (unknown error) produce a toast; other codes
				// are only logged.
				switch (retCode) {
				case 33:
					Toast.makeText(MainActivity.this, "支付取消", Toast.LENGTH_LONG).show();
					break;
				case 34:
					Toast.makeText(MainActivity.this, "未知错误", Toast.LENGTH_LONG).show();
				}

			}

			@Override
			public void onProductQueryResult(List<ProductQueryResult> products) {
				Log.d("ASCSDK", "product query result:" + products.size());
				Toast.makeText(MainActivity.this, "商品查询成功", Toast.LENGTH_LONG).show();
			}

			@Override
			public void onDestroy() {
				Log.d("ASCSDK", "game onDestroy callback called.");
			}

			@Override
			public void onSwitchAccount(UToken token) {

			}

			public boolean hasVideoAds() {
				return ASCAdPlatform.getInstance().getVideoFlag();
			}

			@Override
			public void onSinglePayResult(int iRet, ASCOrder order) {
				Log.d("ASCSDK", "single pay callback. code:" + iRet);
				switch (iRet) {
				}

			}

			@Override
			public void onObbInfoResult(String info) {

			}

			@Override
			public void onRankInfoResult(String info) {

			}

			@Override
			public void onGiftResult(String result) {

			}

			@Override
			public void onLogout() {

			}
		});
		ASCAdPlatform.getInstance().initAdSdk(this, new ASCAdInitListener() {
			@Override
			public void onSplashResult(String res) {
			}

			@Override
			public void onBannerResult(String res) {
			}

			@Override
			public void onIntersResult(String res) {
			}

			@Override
			public void onVideoResult(String res) {
				Log.d("ASCSDK", "onVideoResult result:" + res);
				// Only a result of "1" is acted on. Example: after showVideo("4"), a "1" result
				// sends Revive with argument "1" to the [UIMANAGER] object; videoType values
				// outside "1" to "6" send nothing.
				switch (res) {
				case "1":
					switch (MainActivity.this.videoType) {
					case "1":
						UnityPlayer.UnitySendMessage("[UIMANAGER]", "SuccessSpinAgain", "1");
						break;
					case "2":
						UnityPlayer.UnitySendMessage("[UIMANAGER]", "SuccessOnDouble", "1");
						break;
					case "3":
						UnityPlayer.UnitySendMessage("[UIMANAGER]", "SuccessMultiply", "1");
						break;
					case "4":
						UnityPlayer.UnitySendMessage("[UIMANAGER]", "Revive", "1");
						break;
					case "5":
						UnityPlayer.UnitySendMessage("[UIMANAGER]", "SuccessEarnMoney", "1");
						break;
					case "6":
						UnityPlayer.UnitySendMessage("[UIMANAGER]", "SkipLevel", "1");
						break;
					}

					break;
				case "0":

					break;
				}
			}
		});
	}

	private void login() {
		// Posted to the UI thread through runOnUiThread, since it is called from the init
		// callback.
		runOnUiThread(new Runnable() {

			@Override
			public void run() {
				ASCPlatform.getInstance().login(MainActivity.this);
			}

		});
	}

	public static void plays(Context context, int pid) {
		// Stopping first releases any earlier player before the reference is overwritten; the new
		// player loops until stops is called.
		stops(context);
		mp = MediaPlayer.create(context, pid);
		mp.setLooping(true);
		mp.start();
	}

	private void set_unity() {
		if (floatPopup != null) {
			floatPopup.show();
		}
	}

	private void showBanner() {
		runOnUiThread(new Runnable() {
			@Override
			public void run() {
				ASCAdPlatform.getInstance().showBanner();
			}
		});
	}

	public static void stops(Context context) {
		if (mp != null) {
			// Clearing mp after release makes a second call a no-op and lets plays create a fresh
			// player; the context argument is not used.
			mp.stop();
			mp.release();
			mp = null;
		}
	}

	public void exit() {

		ASCPlatform.getInstance().exitSDK(new ASCExitListener() {
			@Override
			public void onGameExit() {
				// The positive button has an empty handler, so it just closes the dialog and the
				// game continues; only the neutral button finishes the activity and ends the
				// process with System.exit(0).
				AlertDialog.Builder builder = new AlertDialog.Builder(MainActivity.this);
				builder.setTitle("退出确认");
				builder.setMessage("主公，现在还早，要不要再玩一会？");
				builder.setCancelable(true);
				builder.setPositiveButton("好吧", new DialogInterface.OnClickListener() {
					@Override
					public void onClick(DialogInterface dialog, int which) {
					}
				});
				builder.setNeutralButton("一会再玩", new DialogInterface.OnClickListener() {
					@Override
					public void onClick(DialogInterface dialog, int which) {
						MainActivity.this.finish();
						System.exit(0);
					}
				});
				builder.show();
			}
		});
	}

	public boolean hasVideo() {
		return ASCAdPlatform.getInstance().getVideoFlag();
	}

	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent intent) {
		// The SDK sees the result before the Unity activity's own handling.
		ASCSDK.getInstance().onActivityResult(requestCode, resultCode, intent);
		super.onActivityResult(requestCode, resultCode, intent);
	}

	@Override
	public void onConfigurationChanged(Configuration newConfig) {
		super.onConfigurationChanged(newConfig);
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {

		super.onCreate(savedInstanceState);
		// When this activity is started into a task it does not root, it finishes at once and
		// skips SDK and popup setup, so init runs only for the root instance.
		if (!isTaskRoot()) {
			finish();
		} else {
			initSDK();
			item = new FloatPopupItem(this);
			floatPopup = new FloatPopup(this, item);
		}

	}

	@Override
	public void onDestroy() {
		Log.d("ASCSDK", "onDestroy");
		ASCSDK.getInstance().onDestroy();
		super.onDestroy();
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// Back and volume keys are consumed by returning true; the back key therefore opens the
		// exit dialog instead of the default finish.
		boolean ret = true; // true 表示按键已在此处理
		switch (keyCode) {
		case KeyEvent.KEYCODE_BACK: {
			exit();
			break;
		}
		case KeyEvent.KEYCODE_VOLUME_UP: {
			AudioManager audio = (AudioManager) getSystemService(Context.AUDIO_SERVICE);
			// Volume keys adjust the music stream explicitly and show the system volume panel.
			audio.adjustStreamVolume(AudioManager.STREAM_MUSIC, AudioManager.ADJUST_RAISE, AudioManager.FLAG_SHOW_UI);
			break;
		}
		case KeyEvent.KEYCODE_VOLUME_DOWN: {
			AudioManager audio = (AudioManager) getSystemService(Context.AUDIO_SERVICE);
			audio.adjustStreamVolume(AudioManager.STREAM_MUSIC, AudioManager.ADJUST_LOWER, AudioManager.FLAG_SHOW_UI);
			break;
		}
		default: {
			// Unhandled keys return false so the default key handling still runs.
			ret = false;
		}
		}

		return ret;
	}

	@Override
	public void onNewIntent(Intent intent) {
		Log.d("ASCSDK", "onNewIntent");
		ASCSDK.getInstance().onNewIntent(intent);
		super.onNewIntent(intent);
	}

	@Override
	public void onPause() {
		Log.d("ASCSDK", "onPause");
		ASCSDK.getInstance().onPause();
		super.onPause();
	}

	@Override
	public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
		ASCSDK.getInstance().onRequestPermissionResult(requestCode, permissions, grantResults);
	}

	@Override
	public void onRestart() {
		Log.d("ASCSDK", "onReStart");
		ASCSDK.getInstance().onRestart();
		super.onRestart();
	}

	@Override
	public void onResume() {
		Log.d("ASCSDK", "onResume");
		ASCSDK.getInstance().onResume();
		super.onResume();
		// musicStarted becomes true after the first play() and is never reset, so once music has
		// started it resumes on every return to the foreground and stops on every onStop.
		if (musicStarted) {
			// The 3 ms post defers play() until after onResume returns.
			Handler handler = new Handler();
			handler.postDelayed(new Runnable() {
				public void run() {
					play();
				}
			}, 3);
		}

	}

	@Override
	public void onStart() {
		Log.d("ASCSDK", "onStart");
		ASCSDK.getInstance().onStart();
		super.onStart();
	}

	@Override
	public void onStop() {
		Log.d("ASCSDK", "onStop");
		ASCSDK.getInstance().onStop();

		super.onStop();
		if (musicStarted) {
			stop();
		}
	}

	public void play() {
		// Besides setting instance, marks music as started so onResume and onStop manage it from
		// now on; each call restarts the track from the beginning via plays.
		instance = this;
		musicStarted = true;
		plays(this, R.raw.background);
	}

	public void showInters() {
		// The interstitial is requested only when getIntersFlag() is true; otherwise the call does
		// nothing.
		if (ASCAdPlatform.getInstance().getIntersFlag()) {
			runOnUiThread(new Runnable() {

				@Override
				public void run() {
					ASCAdPlatform.getInstance().showInters();
				}

			});
		}

	}

	public void showSplash() {
		// Unlike the other ad calls this runs on the caller's thread rather than being posted to
		// the UI thread.
		if (ASCAdPlatform.getInstance().getSplashFlag()) {
			ASCAdPlatform.getInstance().showSplash();
		}

	}

	public void showVideo(String type) {
		// videoType is stored even when no video is available, so a later result still maps to the
		// most recent request.
		this.videoType = type;
		if (ASCAdPlatform.getInstance().getVideoFlag()) {
			runOnUiThread(new Runnable() {
				@Override
				public void run() {
					ASCAdPlatform.getInstance().showVideo();
				}
			});
		} else {
			// With no video flag the user gets a toast instead and no ad is requested.
			runOnUiThread(new Runnable() {
				@Override
				public void run() {
					Toast.makeText(MainActivity.this, "暂无视频，请稍后再试", Toast.LENGTH_LONG).show();
				}
			});
		}
	}

	public void stop() {

		// Instance wrapper over the static stops; musicStarted is left unchanged.
		stops(this);
	}
}
