/*
 * Keeps one lazily created instance around the IElectGif plugin found by init() and forwards view
 * setup, show and hide calls to it. Without a plugin, every call does nothing and the flag is
 * false. The flag needs both AdControl's main switch and its gif switch to be on, and the plugin
 * is never asked. showElectGif passes screen coordinates through unchanged.
 */
package com.sollaza.adsdk.plugin;

import com.sollaza.adsdk.IElectGif;
import com.sollaza.adsdk.base.AdConstants;
import com.sollaza.adsdk.control.AdControl;
import com.sollaza.sdk.base.PluginFactory;
import com.sollaza.sdk.log.Log;

public class ASCElectGif
{
	private static ASCElectGif instance;
	
	private IElectGif electPlugin;
	
	private ASCElectGif()
	{
		
	}
	
	public static ASCElectGif getInstance()
	{
		if (instance == null)
		{
			instance = new ASCElectGif();
		}
		
		return instance;
	}
	
	public boolean getElectFlag()
	{
		Log.d("ASCSDK", "============= getElectFlag");
		boolean flag;
		if (electPlugin == null)
		{
			flag = false;
		} else
		{
			// The non-short-circuit & calls both getters every time. For example, main true and
			// gif false gives false.
			flag = AdControl.getInstance().getElectMainFlag() & AdControl.getInstance().getElectGifFlag();
			Log.d("ASCSDK", "============= getElectFlag : " + flag);
		}
		return flag;
	}
	
	public void hideElectGif()
	{
		Log.d("ASCSDK", "============= hideElectGif");
		if (electPlugin != null)
		{
			electPlugin.hideElectGif();
		}
	}
	
	public void init()
	{
		electPlugin = (IElectGif)PluginFactory.getInstance().initPlugin(AdConstants.PLUGIN_TYPE_ELECT_GIF);
		
		Log.d("ASCSDK", "==================== IElectGif");
	}

	public void initView()
	{
		Log.d("ASCSDK", "============= initView");
		if (electPlugin != null)
		{
			electPlugin.initElect();
		}
	}
	
	public void showElectGif(float x, float y)
	{
		Log.d("ASCSDK", "============= showElect x : " + x + " y : " + y);
		if (electPlugin != null)
		{
			electPlugin.showElectGif(x, y);
		}
	}

}
