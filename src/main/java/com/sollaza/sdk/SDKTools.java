package com.sollaza.sdk;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;

import com.sollaza.sdk.log.Log;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.util.Map;
import java.util.Properties;

public class SDKTools {

	/**
	 * Returns the manifest meta-data of the application under that name, or null.
	 */
	public static String getMetaData(Context context, String key) {
		try {
			ApplicationInfo info = context.getPackageManager().getApplicationInfo(context.getPackageName(), PackageManager.GET_META_DATA);
			// Any value type comes back as its text, so integer meta-data gives its digits.
			if (info.metaData != null && info.metaData.get(key) != null) {
				return info.metaData.get(key).toString();
			}
		} catch (PackageManager.NameNotFoundException e) {
			e.printStackTrace();
		}
		return null;
	}

	/**
	 * Reads a properties file from the assets; null when it can't be read.
	 */
	public static Properties getAssetProperties(Context context, String name) {
		// The stream is closed in every case; a missing file or a bad escape returns null.
		try (InputStream in = context.getAssets().open(name)) {
			Properties properties = new Properties();
			properties.load(in);
			return properties;
		} catch (Exception e) {
			Log.e("ASCSDK", "can't read assets/" + name + " : " + e);
			return null;
		}
	}

	/**
	 * Posts the params, with the user id, master id and game version id, to the server as a form
	 * and returns the reply; null when the url is null or the call fails.
	 */
	public static String postToServer(String url, Map<String, String> params) {
		// A null URL sends nothing and leaves the caller's map untouched.
		if (url == null) {
			return null;
		}
		ASCSDK sdk = ASCSDK.getInstance();
		// Written into the caller's map, overriding keys of the same name. These calls run outside
		// the try, so without loaded parameters they throw instead of returning null.
		params.put("userId", sdk.getUserId());
		params.put("masterId", String.valueOf(sdk.getMasterId()));
		params.put("gameVerId", String.valueOf(sdk.getGameVerId()));
		HttpURLConnection conn = null;
		try {
			StringBuilder form = new StringBuilder();
			for (Map.Entry<String, String> param : params.entrySet()) {
				// Values are URL-encoded in UTF-8 and keys are not, e.g. "a b" is sent as "a+b".
				form.append(form.length() == 0 ? "" : "&").append(param.getKey()).append('=').append(URLEncoder.encode(param.getValue(), "UTF-8"));
			}
			conn = (HttpURLConnection) new URL(url).openConnection();
			// Connecting and reading each give up after 5 s.
			conn.setConnectTimeout(5000);
			conn.setReadTimeout(5000);
			conn.setDoOutput(true);
			conn.setRequestMethod("POST");
			conn.setRequestProperty("Content-Type", "application/x-www-form-urlencoded");
			try (OutputStream out = conn.getOutputStream()) {
				out.write(form.toString().getBytes("UTF-8"));
			}
			// Any status but 200 returns null without reading the body.
			if (conn.getResponseCode() != HttpURLConnection.HTTP_OK) {
				Log.e("ASCSDK", "server answered " + conn.getResponseCode() + " for " + url);
				return null;
			}
			ByteArrayOutputStream body = new ByteArrayOutputStream();
			try (InputStream in = conn.getInputStream()) {
				byte[] buffer = new byte[4096];
				// read returns -1 at the end of the stream, which ends the loop.
				for (int n; (n = in.read(buffer)) > 0;) {
					body.write(buffer, 0, n);
				}
			}
			return body.toString("UTF-8");
		} catch (Exception e) {
			Log.e("ASCSDK", "request to " + url + " failed : " + e);
			return null;
		} finally {
			// Runs on every path, including the early returns.
			if (conn != null) {
				conn.disconnect();
			}
		}
	}
}
