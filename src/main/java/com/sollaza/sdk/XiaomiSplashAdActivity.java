/*
 * Full-screen activity that reads a splash placement ID from its launching intent's extras, gets a
 * Mimo splash worker bound to a container in the "splashad" layout, and loads and shows the ad at
 * once. The listener reports presentation and clicks to ASCAdManager. On dismissal it reports the
 * close, with whether a click happened, and then finishes, while a load failure just finishes.
 * Back is swallowed while the ad container is visible, and the worker is recycled when the
 * activity is destroyed.
 */
package com.sollaza.sdk;

import android.app.Activity;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;

import com.sollaza.adsdk.ASCAdManager;
import com.sollaza.sdk.log.Log;
import com.miui.zeus.mimo.sdk.ad.AdWorkerFactory;
import com.miui.zeus.mimo.sdk.ad.IAdWorker;
import com.miui.zeus.mimo.sdk.listener.MimoAdListener;
import com.xiaomi.ad.common.pojo.AdType;

public class XiaomiSplashAdActivity extends Activity
{
    private static final String TAG = "ASCSDK";
    /**
     * Filled in onCreate from the "SplashId" extra and passed unchanged to loadAndShow.
     */
    private String SplashId = "";  // 广告 ID

    private ViewGroup mContainer;           // 广告显示区域
    private IAdWorker mWorker;
    /**
     * Set by onAdClick and forwarded to the close callback, so one click at any time before
     * dismissal makes the reported value true.
     */
    private boolean isClick = false;  // 是否有效点击

    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        // Layout and view IDs are looked up by name at run time, so the host app must provide a
        // "splashad" layout holding a "splash_ad_container" view.
        setContentView(getResources().getIdentifier("splashad", "layout", getPackageName())); // 自定义的开屏页面

        mContainer = findViewById(getResources().getIdentifier("splash_ad_container", "id", getPackageName()));         // 小米开屏广告展示区域

        // get param from app Activity
        Bundle bundle = getIntent().getExtras();
        // The launching intent is expected to carry an extras bundle with a SplashId string.
        SplashId = bundle.getString("SplashId");
        Log.d(TAG, "SplashActivity ================= param SplashId:" + SplashId);

        try
        {
            mWorker = AdWorkerFactory.getAdWorker(this, mContainer, new MimoAdListener()
            {
                @Override
                public void onStimulateSuccess()
                {

                }

                // 广告成功展示
                @Override
                public void onAdPresent()
                {
                    Log.d(TAG, "SplashActivity =============== onAdPresent");
                    // Reports presentation as the pair 4, 1, and onAdClick reports 4, 2 with the
                    // same first value.
                    ASCAdManager.getInstance().setUserAdInfo(4, 1);
                }

                // 广告被点击
                @Override
                public void onAdClick()
                {
                    Log.d(TAG, "SplashActivity =============== onAdClick");
                    ASCAdManager.getInstance().setUserAdInfo(4, 2);
                    isClick = true;
                }

                // 广告被关闭
                @Override
                public void onAdDismissed()
                {
                    Log.d(TAG, "SplashActivity =============== onAdDismissed");
                    // Only dismissal sends the "ad_splash" close callback, carrying whether
                    // onAdClick fired first.
                    ASCAdManager.getInstance().setCallbackForAdClose("ad_splash", isClick);
                    closeAd();
                }

                // 广告加载失败的回调，message:错误信息
                @Override
                public void onAdFailed(String message)
                {
                    Log.e(TAG, "SplashActivity =============== ad fail message : " + message);
                    // A failed load closes the screen without any close callback, so the manager
                    // hears nothing from this path.
                    closeAd();
                }

                // 广告加载成功的回调，size:广告数量
                @Override
                public void onAdLoaded(int size)
                {
                    Log.d(TAG, "SplashActivity =============== onAdLoaded");
                }
            }, AdType.AD_SPLASH);
            mWorker.loadAndShow(SplashId);
        }
        catch (Exception e)
        {
            e.printStackTrace();
            // 广告创建失败，直接隐藏广告区域
            mContainer.setVisibility(View.GONE);
        }
    }

    @Override
    public boolean dispatchKeyEvent(KeyEvent event)
    { // 开屏页点击返回键无效
        // Back is ignored only while the container is visible; every other key, and Back once the
        // container is hidden, goes to the default handling.
        if (event.getKeyCode() == KeyEvent.KEYCODE_BACK && mContainer.getVisibility() == View.VISIBLE)
        {
            return true;
        }
        return super.dispatchKeyEvent(event);
    }

    private void closeAd()
    {
        finish();
    }

    @Override
    protected void onDestroy()
    {
        // Any exception from recycle is swallowed, including the case where the factory threw and
        // mWorker was never assigned.
        try
        {
            super.onDestroy();
            mWorker.recycle();
        } catch (Exception e) {
        }
    }
}
