/*
 * Keeps one lazily created instance around the IElect plugin found by init() and shows its view on
 * request. getElectFlag reports AdControl's main switch, but only when a plugin exists, and it
 * never asks the plugin. showElect always shows for the "finished" and "click" types. Any other
 * type shows only when AdControl's ratio check passes.
 */
package com.sollaza.adsdk.plugin;

import android.os.Handler;

import com.sollaza.adsdk.IElect;
import com.sollaza.adsdk.base.AdConstants;
import com.sollaza.adsdk.control.AdControl;
import com.sollaza.sdk.base.PluginFactory;
import com.sollaza.sdk.log.Log;

public class ASCElect
{
	private static ASCElect instance;

	private IElect electPlugin;

	private ASCElect()
	{
	}

	public static ASCElect getInstance()
	{
		if (instance == null)
		{
			instance = new ASCElect();
		}

		return instance;
	}

	public boolean getElectFlag()
	{
		Log.d("ASCSDK", "============= getElectFlag");
		// With no plugin the result is false, whatever the switch says.
		return electPlugin == null ? false : AdControl.getInstance().getElectMainFlag();
	}

	public void init()
	{
		electPlugin = (IElect) PluginFactory.getInstance().initPlugin(AdConstants.PLUGIN_TYPE_ELECT);

		Log.d("ASCSDK", "==================== IElect");
	}

	public void initView()
	{
		Log.d("ASCSDK", "============= initView");
		if (electPlugin != null)
		{
			electPlugin.initElect();
		}
	}

	public void showElect(String type)
	{
		Log.d("ASCSDK", "============= showElect type : " + type);
		if (electPlugin != null)
		{
			// type must not be null, because equals is called on it.
			if (type.equals("finished") || type.equals("click"))
			{
				electPlugin.showElect();
			} else
			{
				if (AdControl.getInstance().isElectCanShowForRatio())
				{
					electPlugin.showElect();
				}
			}
		}
	}

	public void testDelayToShow()
	{
		// new Handler() binds to the calling thread's Looper, so this must run on a thread that
		// has one. After 5000 ms it calls showElect("finished"), which skips the ratio check.
		new Handler().postDelayed(new Runnable() {
			@Override
			public void run() {
				showElect("finished");

			}
		}, 5000);
	}
}
