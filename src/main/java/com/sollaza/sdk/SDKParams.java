package com.sollaza.sdk;

import java.util.Properties;

/**
 * The SDK's parameters, read at init from assets/ascsdk_config.properties.
 */
public class SDKParams {
	private Properties params;

	public SDKParams(Properties params) {
		this.params = params;
	}

	public boolean contains(String key) {
		return params.containsKey(key);
	}

	public String getString(String key) {
		return params.getProperty(key);
	}

	public boolean getBoolean(String key) {
		// A missing key, or any text but "true" in any case, reads as false.
		return Boolean.parseBoolean(params.getProperty(key));
	}

	/**
	 * Sets the Xiaomi native ad id that AdXiaomiNativeSDK reads.
	 */
	public void setNativeId(String id) {
		// Changes only these in-memory parameters, not the asset file.
		params.setProperty("MI_AD_NATIVE", id);
	}
}
