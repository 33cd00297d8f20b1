/*
 * Every method has an empty body, so an instance registered with ASCSDK.setActivityCallback
 * ignores any event its subclass does not override.
 */
package com.sollaza.sdk;

import android.content.Intent;

import com.sollaza.sdk.base.IActivityCallback;

/**
 * Empty IActivityCallback; subclasses override only what they need.
 */
public class ActivityCallbackAdapter implements IActivityCallback {
	public void onPause() {
	}

	public void onResume() {
	}

	public void onStart() {
	}

	public void onStop() {
	}

	public void onRestart() {
	}

	public void onDestroy() {
	}

	public void onNewIntent(Intent intent) {
	}

	public void onActivityResult(int requestCode, int resultCode, Intent data) {
	}

	public void onRequestPermissionResult(int requestCode, String[] permissions, int[] grantResults) {
	}

	/**
	 * Reached through ASCPlatform.exitSDK and ASCSDK.onExit, not through the activity lifecycle.
	 */
	public void onExit() {
	}
}
