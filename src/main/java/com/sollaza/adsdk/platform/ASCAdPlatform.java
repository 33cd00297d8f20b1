/*
 * Routes game-facing ad calls to either the standard plugin ASCAd or the native template plugin
 * ASCAdNative. It chooses between them using switches and type values read from the AdControl
 * singleton. initAdSdk must run first: it installs a listener on ASCAdManager that forwards each
 * result to the caller's callback and updates video reward state and counters, then starts the
 * manager. Flag methods report readiness and show methods display. For video and interstitials,
 * the type from AdControl decides which format actually plays, so a video request can be served by
 * an interstitial, splash or native ad.
 */
package com.sollaza.adsdk.platform;

import android.app.Activity;
import android.os.Handler;
import android.widget.Toast;

import com.sollaza.adsdk.ASCAdManager;
import com.sollaza.adsdk.base.IASCSDKAdListener;
import com.sollaza.adsdk.control.AdControl;
import com.sollaza.adsdk.control.ControlCode;
import com.sollaza.adsdk.plugin.ASCAd;
import com.sollaza.adsdk.plugin.ASCAdNative;
import com.sollaza.adsdk.plugin.ASCElect;
import com.sollaza.adsdk.plugin.ASCElectGif;
import com.sollaza.sdk.log.Log;

/**
 * 聚合SDK接口类
 * <p>
 * 1. 统一控制接口.
 */

public class ASCAdPlatform {
    /**
     * Created by getInstance on its first call and reused after that; the private constructor
     * leaves getInstance as the only way to obtain it.
     */
    private static ASCAdPlatform instance = null;
    private final String TAG = "ASCSDK_AD";

    private ASCAdPlatform() {

    }

    public static ASCAdPlatform getInstance() {
        if (instance == null) {
            instance = new ASCAdPlatform();
        }
        return instance;
    }

    /**
     * 初始化广告后台SDK
     */
    public void initAdSdk(Activity activity, final ASCAdInitListener callback) {
        Log.d(TAG, "ASCAdPlatform ===================== init ad");

        // Without a callback the method returns before the listener is set or ASCAdManager.init
        // runs, so nothing is initialized.
        if (callback == null) {
            Log.d(TAG, "ASCInitListener must be not null.");
            return;
        }
        ASCAdManager.getInstance().setSDKListener(new IASCSDKAdListener() {
            @Override
            public void onIntersResult(String code) {
                callback.onIntersResult(code);
            }

            @Override
            public void onVideoResult(String code) {
                // The result is forwarded first, then state is updated. The reward flag set by
                // showVideo is cleared on any result, success or failure.
                callback.onVideoResult(code);

                //重置激励视频开启标识
                AdControl.getInstance().setVideoRewardActive(false);

                //视频成功
                if(code.equals("1")){
                    // Only "1" counts as a watched video; a "0" from a failed or cancelled play
                    // leaves both counters unchanged.
                    AdControl.getInstance().addTotalVideoCount();   //增加全部视频次数
                    AdControl.getInstance().addDayVideoCount();     //增加当天视频次数
                }
            }

            @Override
            public void onSplashResult(String code) {
                callback.onSplashResult(code);
            }

            @Override
            public void onBannerResult(String code) {
                 callback.onBannerResult(code);
            }
        });
        // The listener is installed before init so it is already in place when the manager starts.
        ASCAdManager.getInstance().init(activity);
    }

    /**
     * 获取视频广告状态
     */
    public boolean getVideoFlag() {
        Log.d(TAG, "============ getVideoFlag");

        // Base readiness comes from the native or the standard video plugin, depending on
        // AdControl's switch. This query runs even when the control check below then returns
        // false.
        boolean adFlag = false;
        if (AdControl.getInstance().getNativeVideoEnable())  // 原生渠道视频
        {
            adFlag = ASCAdNative.getInstance().getNativeVideoFlag();
        } else {
            adFlag = ASCAd.getInstance().getVideoFlag();
        }

        // 判断视频控制
        if (!AdControl.getInstance().getVideoControlPass()) {
            Log.d(TAG, "getVideoControlPass ===================== not pass");
            // A failed video control check overrides any readiness and yields false.
            return false;
        }

        if (adFlag) {
            // A ready video can still be vetoed by the callback type's own readiness. For example,
            // with the interstitial type a ready video but unready interstitial returns false.
            // Types not listed keep the video result unchanged.
            switch (AdControl.getInstance().getVideoCallbackType()) {
                case ControlCode.AD_TYPE_INTERS_CODE:
                    adFlag = ASCAd.getInstance().getIntersFlag();
                    break;
                case ControlCode.AD_TYPE_SPLASH_CODE:
                    adFlag = ASCAd.getInstance().getSplashFlag();
                    break;
                case ControlCode.AD_TYPE_NATIVE_INTERS_CODE:
                    adFlag = ASCAdNative.getInstance().getNativeIntersFlag();
                    break;
                case ControlCode.AD_TYPE_NATIVE_SPLASH_CODE:
                    adFlag = ASCAdNative.getInstance().getNativeSplashFlag();
                    break;
            }
        }
        return adFlag;
    }

    /**
     * 展示视频广告
     */
    public void showVideo() {
        Log.d(TAG, "============ showVideo");

        // 按优先级调用视频
        switch (AdControl.getInstance().getSaveVideoFlagType()) {
            case ControlCode.AD_TYPE_NONE_CODE:
                // With no saved type the standard video plays, just as with the video type.
                ASCAd.getInstance().showVideo();
                break;
            case ControlCode.AD_TYPE_INTERS_CODE:
                ASCAd.getInstance().showInters();
                break;
            case ControlCode.AD_TYPE_SPLASH_CODE:
                ASCAd.getInstance().showSplash();
                break;
            case ControlCode.AD_TYPE_VIDEO_CODE:
                ASCAd.getInstance().showVideo();
                break;
            case ControlCode.AD_TYPE_NATIVE_INTERS_CODE:
                ASCAdNative.getInstance().showNativeAdInters();
                break;
            case ControlCode.AD_TYPE_NATIVE_SPLASH_CODE:
                ASCAdNative.getInstance().showNativeAdSplash();
                break;
            case ControlCode.AD_TYPE_NATIVE_VIDEO_CODE:
                ASCAdNative.getInstance().showNativeAdVideo();
                break;
            // An unknown type shows nothing, yet the reward flag below is still set.
            default:
                break;
        }
        // Marks a rewarded play as in progress; the listener from initAdSdk clears the flag when
        // onVideoResult arrives.
        AdControl.getInstance().setVideoRewardActive(true);  //设置激励点击标识

        if (AdControl.getInstance().getVideoClickReward()) {
            // Shown only when click-to-reward is on, telling the player the ad must be clicked to
            // get the hint.
            Toast.makeText(ASCAdManager.getInstance().getContext(), "点击广告才能获得提示，记得点击哦！", Toast.LENGTH_LONG).show();
        }
    }

    /**
     * 获取插屏广告状态
     */
    public boolean getIntersFlag() {
        boolean adFlag = false;

        Log.d(TAG, "============ getIntersFlag");
        // The source is chosen from AdControl's current turn. Feed readiness stands in for any
        // interstitial, and unknown types fall back to the standard interstitial.
        switch (AdControl.getInstance().getTypeForIntersTurn()) {
            case ControlCode.AD_TYPE_INTERS_CODE:
                adFlag = ASCAd.getInstance().getIntersFlag();
                break;
            case ControlCode.AD_TYPE_SPLASH_CODE:
                adFlag = ASCAd.getInstance().getSplashFlag();
                break;
            case ControlCode.AD_TYPE_NATIVE_INTERS_CODE:
                adFlag = ASCAdNative.getInstance().getNativeIntersFlag();
                break;
            case ControlCode.AD_TYPE_NATIVE_FEED_CODE:      //信息流 任何插屏都用来替代
                adFlag = ASCAdNative.getInstance().getFeedFlag();
                break;
            default:
                adFlag = ASCAd.getInstance().getIntersFlag();
        }
        return adFlag;
    }

    /**
     * 获取开屏广告状态
     */
    public boolean getSplashFlag() {
        boolean adFlag = false;

        Log.d(TAG, "============ getSplashFlag");

        // 原生模板开屏
        if (AdControl.getInstance().getNativeSplashEnable()) {
            adFlag = ASCAdNative.getInstance().getNativeSplashFlag();
        } else {
            adFlag = ASCAd.getInstance().getSplashFlag();
        }
        return adFlag;
    }

    /**
     * 展示插屏广告
     */
    public void showInters() {
        Log.d(TAG, "============ showInters");

        // 判断插屏控制
        if (!AdControl.getInstance().getInterControlPass()) {
            Log.d(TAG, "=============== Inters Control not pass");
            // When the control check fails, nothing is shown and no delayed post is scheduled.
            return;
        }

        // 判断延时展示控制
        int delayTime = 0;

        // The delay applies only when the delay control passes; otherwise delayTime stays 0. Any
        // value of 0 or less shows the ad immediately.
        if (AdControl.getInstance().getDelayShowControlPass()) {
            delayTime = AdControl.getInstance().getShowDelayTimes();
        }

        switch (AdControl.getInstance().getSaveFlagType()) {
            case ControlCode.AD_TYPE_INTERS_CODE:
                if (delayTime > 0) {
                    showDelayInters(delayTime, 1);
                } else {
                    ASCAd.getInstance().showInters();
                }
                break;
            case ControlCode.AD_TYPE_SPLASH_CODE:
                // Splash ignores the delay and always shows immediately.
                ASCAd.getInstance().showSplash();
                break;
            case ControlCode.AD_TYPE_NATIVE_INTERS_CODE:
                if (delayTime > 0) {
                    showDelayInters(delayTime, 2);
                } else {
                    ASCAdNative.getInstance().showNativeAdInters();
                }
                break;
            case ControlCode.AD_TYPE_NATIVE_FEED_CODE:       //信息流 任何插屏都用来替代
                if (delayTime > 0) {
                    showDelayInters(delayTime, 3);
                } else {
                    // The feed is placed at 0.5, 0.5, the same position the delayed path uses.
                    ASCAdNative.getInstance().showFeed(0.5f, 0.5f);
                }
                break;
            default:
                // Unknown types fall back to an immediate standard interstitial, ignoring any
                // delay.
                ASCAd.getInstance().showInters();
        }
    }

    /**
     * 广告延时展示
     *
     * @param delay 延时毫秒数
     * @param type  1：插屏 2：原生插屏 其他：信息流
     */
    public void showDelayInters(int delay, final int type) {
        Log.d(TAG, "showDelayInters =============== delay : " + delay);

        // The no-argument Handler binds to the calling thread's Looper, so this must be called
        // from a thread that has one. The Runnable then runs on that same thread after delay
        // milliseconds.
        final Handler mHandler = new Handler();
        mHandler.postDelayed(new Runnable() {
            @Override
            public void run() {
                // Type codes match those in showInters: 1 is the standard interstitial, 2 is the
                // native interstitial, and any other value shows the feed.
                if (type == 1) {
                    ASCAd.getInstance().showInters();
                } else if (type == 2) {
                    ASCAdNative.getInstance().showNativeAdInters();
                } else {
                    ASCAdNative.getInstance().showFeed(0.5f, 0.5f);
                }
            }
        }, delay);
    }

    /**
     * 展示开屏广告
     */
    public void showSplash() {
        Log.d(TAG, "============ showSplash");

        // 优先展示原生模板
        if (AdControl.getInstance().getNativeSplashEnable()) {
            ASCAdNative.getInstance().showNativeAdSplash();
        } else {
            ASCAd.getInstance().showSplash();
        }
    }

    /**
     * 展示横幅广告
     */
    public void showBanner() {
        Log.d(TAG, "============ showBanner");
        // The hidden state is cleared before showing, while hideBanner sets it only after hiding.
        AdControl.getInstance().setBannerHide(false);

        if (AdControl.getInstance().getNativeBannerEnable()) {
            ASCAdNative.getInstance().showNativeBanner();   // 优先展示原生广告模板
        } else {
            ASCAd.getInstance().showBanner();
        }
    }

    /**
     * 隐藏横幅广告
     */
    public void hideBanner() {
        Log.d(TAG, "============ hideBanner");

        // The route is chosen from the switch at hide time, so it matches the shown banner only if
        // the switch has not changed since showBanner.
        if (AdControl.getInstance().getNativeBannerEnable())   //优先隐藏原生广告模板
        {
            ASCAdNative.getInstance().hideNativeBanner();
        } else {
            ASCAd.getInstance().hideBanner();
        }
        AdControl.getInstance().setBannerHide(true);
    }

    /**
     * 显示悬浮广告（信息流）
     */
    public void showFeed(float x, float y) {
        // Feed calls pass straight to ASCAdNative with no AdControl checks; x and y are forwarded
        // unchanged.
        ASCAdNative.getInstance().showFeed(x, y);
    }

    /**
     * 隐藏悬浮广告（信息流）
     */
    public void hideFeed() {
        ASCAdNative.getInstance().hideFeed();
    }

    /**
     * 获取悬浮广告（信息流）状态
     */
    public boolean getFeedFlag() {
        return ASCAdNative.getInstance().getFeedFlag();
    }

    //====================================================
    // 动图广告相关

    /**
     * 获取电量广告状态
     */
    public boolean getElectFlag() {
        // These ad types delegate directly to ASCElect and ASCElectGif, with no AdControl checks.
        return ASCElect.getInstance().getElectFlag();
    }

    /**
     * 显示电量广告
     */
    public void showElect(String msg) {
        ASCElect.getInstance().showElect(msg);
    }

    /**
     * 显示跑马灯广告
     */
    public void showElectGif(float x, float y) {
        ASCElectGif.getInstance().showElectGif(x, y);
    }

    /**
     * 隐藏跑马灯广告
     */
    public void hideElectGif() {
        ASCElectGif.getInstance().hideElectGif();
    }

}
