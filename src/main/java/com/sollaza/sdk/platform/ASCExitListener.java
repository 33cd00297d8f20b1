/*
 * Callback that ASCPlatform.exitSDK calls after the activity callbacks hear of the exit.
 */
package com.sollaza.sdk.platform;

public interface ASCExitListener {
	void onGameExit();
}
