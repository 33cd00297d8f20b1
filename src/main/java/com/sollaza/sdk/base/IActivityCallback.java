package com.sollaza.sdk.base;

import android.content.Intent;

/**
 * The game activity's lifecycle, forwarded by ASCSDK, plus the game's exit.
 */
public interface IActivityCallback {
	void onPause();

	void onResume();

	void onStart();

	void onStop();

	void onRestart();

	void onDestroy();

	void onNewIntent(Intent intent);

	void onActivityResult(int requestCode, int resultCode, Intent data);

	void onRequestPermissionResult(int requestCode, String[] permissions, int[] grantResults);

	/**
	 * Comes from ASCPlatform.exitSDK, not from the activity lifecycle.
	 */
	void onExit();
}
