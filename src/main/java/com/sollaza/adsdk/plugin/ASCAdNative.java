/*
 * Keeps one lazily created instance that forwards native ad calls to the IAdNative plugin found by
 * init(). The calls cover feed, native banner, native interstitial, native splash and native
 * video, with separate load, show and hide steps and readiness flags. Before init(), or when the
 * factory returns null, the flag getters return false and all other calls do nothing. isHave()
 * lets callers ask whether a plugin was found. The feed flag also depends on AdControl's feed
 * switch, so feed ads can be turned off without the plugin.
 */
package com.sollaza.adsdk.plugin;

import com.sollaza.adsdk.IAdNative;
import com.sollaza.adsdk.base.AdConstants;
import com.sollaza.adsdk.control.AdControl;
import com.sollaza.sdk.base.PluginFactory;
import com.sollaza.sdk.log.Log;

public class ASCAdNative
{
	
	private static ASCAdNative instance;
	
	private IAdNative adnPlugin;
	/**
	 * Set to true only when init() finds a plugin and never set back, so a later init() that
	 * returns null leaves it true while adnPlugin becomes null.
	 */
	private boolean isHave = false;
	
	private ASCAdNative()
	{
		
	}
	
	/**
	 * 单例
	 */
	public static ASCAdNative getInstance()
	{
		if (instance == null)
		{
			instance = new ASCAdNative();
		}
		return instance;
	}
	
	public boolean getFeedFlag()
	{
		Log.d("ASCSDK", "============= getFeedFlag");
		// Both the plugin and the feed switch must be present before the plugin is asked; with a
		// plugin but the switch off the result is false and the plugin is not called.
		return adnPlugin == null ? false : 
			AdControl.getInstance().getFeedEnable() ? adnPlugin.getFeedFlag() : false;
	}
	
	public boolean getNativeIntersFlag()
	{
		Log.d("ASCSDK_AD", "============= getNativeIntersFlag");
		return adnPlugin == null ? false : adnPlugin.getNativeIntersFlag();
	}
	
	public boolean getNativeSplashFlag()
	{
		Log.d("ASCSDK_AD", "============= getNativeSplashFlag");
		return adnPlugin == null ? false : adnPlugin.getNativeSplashFlag();
	}
	
	public boolean getNativeVideoFlag()
	{
		Log.d("ASCSDK_AD", "============= getNativeVideoFlag");
		return adnPlugin == null ? false : adnPlugin.getNativeVideoFlag();
	}
	
	public void hideFeed()
	{
		Log.d("ASCSDK", "============= hideFeed");
		if (adnPlugin != null)
		{
			adnPlugin.hideFeed();
		}
	}
	
	public void hideNativeAdInters()
	{
		Log.d("ASCSDK_AD", "============= hideNativeAdInters");
		if (adnPlugin != null)
		{
			adnPlugin.hideNativeAdInters();
		}
	}
	
	public void hideNativeAdSplash()
	{
		Log.d("ASCSDK_AD", "============= hideNativeAdSplash");
		if (adnPlugin != null)
		{
			adnPlugin.hideNativeAdSplash();
		}
	}
	
	public void hideNativeAdVideo()
	{
		Log.d("ASCSDK_AD", "============= hideNativeAdVideo");
		if (adnPlugin != null)
		{
			adnPlugin.hideNativeAdVideo();
		}
	}
	
	public void hideNativeBanner()
	{
		Log.d("ASCSDK_AD", "============= hideNativeBanner");
		if (adnPlugin != null)
		{
			adnPlugin.hideNativeBanner();
		}
	}
	
	/**
	 * 初始化
	 */
	public void init()
	{
		// Each call replaces the plugin held from an earlier init().
		adnPlugin = (IAdNative)PluginFactory.getInstance().initPlugin(AdConstants.PLUGIN_TYPE_AD_NATIVE);
		
		if (adnPlugin != null)
		{
			isHave = true;
		}
	}
	
	public boolean isHave()
	{
		return isHave;
	}
	
	/**
	 * 加载
	 */
	public void loadFeed()
	{
		Log.d("ASCSDK", "============= loadFeed");
		if (adnPlugin != null)
		{
			adnPlugin.loadFeed();
		}
	}
	
	public void loadNativeAdBanner()
	{
		Log.d("ASCSDK_AD", "============= loadNativeAdBanner");
		if (adnPlugin != null)
		{
			adnPlugin.loadNativeAdBanner();
		}
	}
	
	public void loadNativeAdInters()
	{
		Log.d("ASCSDK_AD", "============= loadNativeAdInters");
		if (adnPlugin != null)
		{
			adnPlugin.loadNativeAdInters();
		}
	}
	
	public void loadNativeAdSplash()
	{
		Log.d("ASCSDK_AD", "============= loadNativeAdSplash");
		if (adnPlugin != null)
		{
			adnPlugin.loadNativeAdSplash();
		}
	}
	
	public void loadNativeAdVideo()
	{
		Log.d("ASCSDK_AD", "============= loadNativeAdVideo");
		if (adnPlugin != null)
		{
			adnPlugin.loadNativeAdVideo();
		}
	}
	
	/**
	 * The coordinates are passed unchanged to the plugin, which decides how they place the banner.
	 */
	public void setNativeBannerPos(float x, float y)
	{
		Log.d("ASCSDK_AD", "============= setNativeBannerPos");
		if (adnPlugin != null)
		{
			adnPlugin.setNativeBannerPos(x, y);
		}
	}
	
	/**
	 * 展示
	 */
	public void showFeed(float x, float y)
	{
		Log.d("ASCSDK", "============= showFeed x : " + x + " y : " + y);
		if (adnPlugin != null)
		{
			// x and y go to the plugin as given; nothing here clamps or converts them.
			adnPlugin.showFeed(x, y);
		}
	}
	
	public void showNativeAdInters()
	{
		Log.d("ASCSDK_AD", "============= showNativeAdInters");
		if (adnPlugin != null)
		{
			adnPlugin.showNativeAdInters();
		}
	}
	
	public void showNativeAdSplash()
	{
		Log.d("ASCSDK_AD", "============= showNativeAdSplash");
		if (adnPlugin != null)
		{
			adnPlugin.showNativeAdSplash();
		}
	}
	
	public void showNativeAdVideo()
	{
		Log.d("ASCSDK_AD", "============= showNativeAdVideo");
		if (adnPlugin != null)
		{
			adnPlugin.showNativeAdVideo();
		}
	}
	
	public void showNativeBanner()
	{
		Log.d("ASCSDK_AD", "============= showNativeBanner");
		if (adnPlugin != null)
		{
			adnPlugin.showNativeBanner();
		}
	}
}
