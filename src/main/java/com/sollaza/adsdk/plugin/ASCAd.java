/*
 * Keeps one lazily created instance that holds the ad plugin found by init() and forwards banner,
 * interstitial, splash and video calls to it. Until init() has run, or when no plugin is found and
 * ASCAdManager's ad-open flag is off, every flag getter returns false and every show or hide call
 * does nothing. When no plugin is found but that flag is on, a SimpleDefaultAd stands in, so
 * callers still get a working ad object.
 */
package com.sollaza.adsdk.plugin;

import com.sollaza.adsdk.ASCAdManager;
import com.sollaza.adsdk.IAd;
import com.sollaza.adsdk.base.AdConstants;
import com.sollaza.adsdk.impl.SimpleDefaultAd;
import com.sollaza.sdk.base.PluginFactory;
import com.sollaza.sdk.log.Log;

public class ASCAd
{
	
	private static ASCAd instance;
	
	/**
	 * Null until init() sets it, so every forwarding method checks it before use.
	 */
	private IAd adPlugin;
	
	private ASCAd()
	{
		
	}
	
	public static ASCAd getInstance()
	{
		if (instance == null)
			instance = new ASCAd();
		return instance;
	}
	
	public boolean getIntersFlag()
	{
		Log.d("ASCSDK_AD", "getIntersFlag ===================== ");
		return adPlugin == null ? false : adPlugin.getIntersFlag();
	}
	
	public boolean getSplashFlag()
	{
		Log.d("ASCSDK_AD", "getSplashFlag ===================== ");
		return adPlugin == null ? false : adPlugin.getSplashFlag();
	}
	
	public boolean getVideoFlag()
	{
		Log.d("ASCSDK_AD", "getVideoFlag ===================== ");
		return adPlugin == null ? false : adPlugin.getVideoFlag();
	}
	
	public void hideBanner()
	{
		Log.d("ASCSDK_AD", "hideBanner ===================== ");
		if (adPlugin != null)
		{
			adPlugin.hideBanner();
		}
	}
	
	public void init()
	{
		// A null result means no ad plugin is available.
		adPlugin = (IAd)PluginFactory.getInstance().initPlugin(AdConstants.PLUGIN_TYPE_ADS);
		
		Log.d("ASCSDK_AD", "ad ===================== plugin");
		
		// The fallback is used only when the factory gave nothing, so a real plugin is never
		// replaced by the default.
		if (adPlugin == null && ASCAdManager.getInstance().isAdOpenFlag())
		{
			adPlugin = new SimpleDefaultAd();
		}
	}
	
	public boolean isSupport(String apkName)
	{
		// Passes apkName unchanged to the plugin's isSupportMethod and returns false when there is
		// no plugin.
		return adPlugin == null ? false : adPlugin.isSupportMethod(apkName);
	}
	
	public void showBanner()
	{
		Log.d("ASCSDK_AD", "showBanner ===================== ");
		if (adPlugin != null)
		{
			adPlugin.showBanner();
		}
	}
	
	public void showInters()
	{
		Log.d("ASCSDK_AD", "showInters ===================== ");
		if (adPlugin != null)
		{
			adPlugin.showInters();
		}
	}
	
	public void showSplash()
	{
		Log.d("ASCSDK_AD", "showSplash ===================== ");
		if (adPlugin != null)
		{
			adPlugin.showSplash();
		}
	}
	
	public void showVideo()
	{
		Log.d("ASCSDK_AD", "showVideo ===================== ");
		if (adPlugin != null)
		{
			adPlugin.showVideo();
		}
	}
	
}
