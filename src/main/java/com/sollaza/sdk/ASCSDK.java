/*
 * Holds the SDK's process-wide state in a lazily created singleton. init stores the activity,
 * application and listener, loads the config properties into SDKParams and the plugin list into
 * PluginFactory, and reports the outcome to the listener. login runs the guest login on a
 * background thread and, back on the main thread, stores the user id that SDKTools.postToServer
 * adds to every request. Registered IActivityCallback objects receive each forwarded event in
 * registration order. init must run first, because login and the id getters use listener and
 * sdkParams.
 */
package com.sollaza.sdk;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.AsyncTask;

import com.sollaza.sdk.base.IActivityCallback;
import com.sollaza.sdk.base.PluginFactory;
import com.sollaza.sdk.log.Log;
import com.sollaza.sdk.platform.ASCInitListener;
import com.sollaza.sdk.verify.ASCProxy;
import com.sollaza.sdk.verify.UToken;

import java.util.ArrayList;
import java.util.List;
import java.util.Properties;

/**
 * The SDK's core: parameters, plugins, login and the game activity's lifecycle, which it hands
 * on to the registered activity callbacks.
 */
public class ASCSDK {
	private static ASCSDK instance;
	private Activity context;
	private Application application;
	private SDKParams sdkParams;
	private ASCInitListener listener;
	/**
	 * Empty until a login succeeds, so requests made before login carry an empty userId.
	 */
	private String userId = "";
	/**
	 * Kept in registration order; setActivityCallback skips a callback equal to one already
	 * listed, so each callback hears an event once.
	 */
	private List<IActivityCallback> activityCallbacks = new ArrayList<IActivityCallback>();

	public static ASCSDK getInstance() {
		if (instance == null) {
			instance = new ASCSDK();
		}
		return instance;
	}

	/**
	 * Loads the parameters and the plugin list, then reports 1, or 2 when the parameters can't be
	 * read.
	 */
	public void init(Activity activity, ASCInitListener listener) {
		this.context = activity;
		this.application = activity.getApplication();
		this.listener = listener;
		Properties params = SDKTools.getAssetProperties(activity, "ascsdk_config.properties");
		// A missing or unreadable asset file gives null; sdkParams is then not replaced and the
		// plugin list is not loaded.
		if (params == null) {
			listener.onInitResult(2, "init failed: no sdk params");
			return;
		}
		sdkParams = new SDKParams(params);
		PluginFactory.getInstance().loadPluginInfo(activity);
		listener.onInitResult(1, "init success");
	}

	/**
	 * A guest login at the server, reported as 4 with the user id, or 5 when it fails.
	 */
	public void login() {
		new AsyncTask<Void, Void, String>() {
			@Override
			protected String doInBackground(Void... v) {
				return ASCProxy.guestLogin();
			}

			@Override
			protected void onPostExecute(String id) {
				// ASCProxy.guestLogin returns null when the server URL is missing or the request
				// fails; an empty reply also counts as a failure.
				if (id == null || id.isEmpty()) {
					Log.e("ASCSDK", "login failed");
					listener.onLoginResult(5, null);
				} else {
					Log.d("ASCSDK", "login success userId : " + id);
					userId = id;
					listener.onLoginResult(4, new UToken(id));
				}
			}
		}.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
	}

	public void getRankInfoBack(String info) {
		listener.onRankInfoResult(info);
	}

	public String getUserId() {
		return userId;
	}

	public int getMasterId() {
		// Throws NumberFormatException when ASC_MASTER_ID is missing or not an integer, and
		// NullPointerException if sdkParams was never set.
		return Integer.parseInt(sdkParams.getString("ASC_MASTER_ID"));
	}

	public int getGameVerId() {
		// Same parsing rules as getMasterId, applied to ASC_GAME_VER_ID.
		return Integer.parseInt(sdkParams.getString("ASC_GAME_VER_ID"));
	}

	public boolean isAdEnabled() {
		// Boolean.parseBoolean gives false for a missing key and for any text other than true,
		// ignoring case.
		return sdkParams.getBoolean("ASC_AD_GAME");
	}

	public Activity getContext() {
		return context;
	}

	public Application getApplication() {
		return application;
	}

	public SDKParams getSDKParams() {
		return sdkParams;
	}

	public void setActivityCallback(IActivityCallback callback) {
		if (!activityCallbacks.contains(callback)) {
			activityCallbacks.add(callback);
		}
	}

	public void onExit() {
		for (IActivityCallback callback : activityCallbacks) {
			callback.onExit();
		}
	}

	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		for (IActivityCallback callback : activityCallbacks) {
			callback.onActivityResult(requestCode, resultCode, data);
		}
	}

	public void onRequestPermissionResult(int requestCode, String[] permissions, int[] grantResults) {
		for (IActivityCallback callback : activityCallbacks) {
			callback.onRequestPermissionResult(requestCode, permissions, grantResults);
		}
	}

	public void onNewIntent(Intent intent) {
		for (IActivityCallback callback : activityCallbacks) {
			callback.onNewIntent(intent);
		}
	}

	public void onPause() {
		for (IActivityCallback callback : activityCallbacks) {
			callback.onPause();
		}
	}

	public void onResume() {
		for (IActivityCallback callback : activityCallbacks) {
			callback.onResume();
		}
	}

	public void onStart() {
		for (IActivityCallback callback : activityCallbacks) {
			callback.onStart();
		}
	}

	public void onStop() {
		for (IActivityCallback callback : activityCallbacks) {
			callback.onStop();
		}
	}

	public void onRestart() {
		for (IActivityCallback callback : activityCallbacks) {
			callback.onRestart();
		}
	}

	public void onDestroy() {
		for (IActivityCallback callback : activityCallbacks) {
			callback.onDestroy();
		}
	}
}
