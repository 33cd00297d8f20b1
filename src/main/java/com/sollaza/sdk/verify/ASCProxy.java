package com.sollaza.sdk.verify;

import com.sollaza.adsdk.ASCAdManager;
import com.sollaza.sdk.SDKTools;

import java.util.HashMap;
import java.util.Map;

/**
 * Calls of the SDK's server for login and the rank list; each returns the reply, or null when the
 * call fails.
 */
public class ASCProxy {

	public static String guestLogin() {
		return post("/user/guestLogin", new HashMap<String, String>());
	}

	public static String getRankInfo() {
		return post("/rank/getRankInfo", new HashMap<String, String>());
	}

	/**
	 * level is sent as decimal text.
	 */
	public static String uploadRankInfo(String name, String type, int level) {
		Map<String, String> params = new HashMap<String, String>();
		params.put("name", name);
		params.put("type", type);
		params.put("level", String.valueOf(level));
		return post("/rank/uploadRankInfo", params);
	}

	private static String post(String path, Map<String, String> params) {
		// A null server URL yields null with no request. Paths begin with "/", so the server URL
		// should not end with one.
		String server = ASCAdManager.getInstance().getASCServerURL();
		return SDKTools.postToServer(server == null ? null : server + path, params);
	}
}
