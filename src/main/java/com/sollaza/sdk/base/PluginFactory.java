package com.sollaza.sdk.base;

import android.app.Activity;
import android.content.Context;

import com.sollaza.sdk.ASCSDK;
import com.sollaza.sdk.SDKTools;
import com.sollaza.sdk.log.Log;

import java.util.Properties;

/**
 * Creates the plugins that assets/ascsdk_plugin_config.properties names, one class per plugin
 * type, through their (Activity) constructor.
 */
public class PluginFactory {
	private static PluginFactory instance;
	private Properties plugins = new Properties();

	public static PluginFactory getInstance() {
		if (instance == null) {
			instance = new PluginFactory();
		}
		return instance;
	}

	/**
	 * A missing list keeps the earlier one, empty at the start, so every initPlugin then returns
	 * null.
	 */
	public void loadPluginInfo(Context context) {
		Properties list = SDKTools.getAssetProperties(context, "ascsdk_plugin_config.properties");
		if (list != null) {
			plugins = list;
		}
	}

	/**
	 * Returns null for a type that the list doesn't name.
	 */
	public Object initPlugin(int type) {
		// Keys are type numbers as text, e.g. "102".
		String name = plugins.getProperty(String.valueOf(type));
		Log.d("ASCSDK", "initPlugin ================= type : " + type + " class : " + name);
		if (name == null) {
			return null;
		}
		try {
			// The class needs a public constructor taking an Activity, and gets the activity given
			// to init. Any failure returns null, and every call builds a new instance.
			return Class.forName(name).getConstructor(Activity.class).newInstance(ASCSDK.getInstance().getContext());
		} catch (Exception e) {
			e.printStackTrace();
			return null;
		}
	}
}
