package com.sollaza.sdk.platform;

import android.app.Activity;

import com.sollaza.sdk.ASCSDK;

/**
 * The game's entry to the SDK: init, login and exit.
 */
public class ASCPlatform {
	private static ASCPlatform instance;

	public static ASCPlatform getInstance() {
		if (instance == null) {
			instance = new ASCPlatform();
		}
		return instance;
	}

	public void init(Activity activity, ASCInitListener listener) {
		ASCSDK.getInstance().init(activity, listener);
	}

	public void login(Activity activity) {
		ASCSDK.getInstance().login();
	}

	/**
	 * Tells the activity callbacks of the exit, then lets the game ask the player.
	 */
	public void exitSDK(ASCExitListener listener) {
		// The callbacks hear of the exit before the game's listener runs.
		ASCSDK.getInstance().onExit();
		listener.onGameExit();
	}
}
