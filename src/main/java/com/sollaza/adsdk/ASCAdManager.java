/*
 * Ties the ad toolkit to the host SDK through a lazily created singleton. The constructor
 * registers a lifecycle callback with ASCSDK. init stores the activity, requests ad control data
 * and starts the plugins. The callback times each foreground session in seconds and reports it to
 * ASCUserInfo. On a return from background it shows an in-out ad unless an ad is already up or a
 * banner click took the user away. onBackResult passes results to the registered listeners, and
 * the URL getters build server endpoints from the ASCSERVER_URL parameter.
 */
package com.sollaza.adsdk;

import android.app.Activity;
import android.app.ActivityManager;
import android.app.Application;
import android.content.Context;

import com.sollaza.adsdk.base.IASCSDKAdListener;
import com.sollaza.adsdk.control.AdControl;
import com.sollaza.adsdk.plugin.ASCAd;
import com.sollaza.adsdk.plugin.ASCAdNative;
import com.sollaza.adsdk.plugin.ASCElect;
import com.sollaza.adsdk.plugin.ASCElectGif;
import com.sollaza.adsdk.plugin.ASCUserInfo;
import com.sollaza.sdk.ASCSDK;
import com.sollaza.sdk.ActivityCallbackAdapter;
import com.sollaza.sdk.SDKParams;
import com.sollaza.sdk.base.IActivityCallback;
import com.sollaza.sdk.log.Log;

import java.util.ArrayList;
import java.util.List;

/**
 * Description: ASC-AD 工具包管理类
 *
 */
public class ASCAdManager {


    private static final String TAG = "ASCSDK_AD";
    /**
     * Activity given to init or setContext. While it is null, isRunningForeground returns false
     * and runOnMainThread drops its runnable.
     */
    private Activity context;
    private static ASCAdManager instance;
    /**
     * Starts true, so onStart does nothing until an onStop has found the process in the
     * background.
     */
    private boolean isCurrentRunningForeground = true;
    /**
     * Epoch seconds at which the current foreground session began; the gap to it is reported as
     * inline time.
     */
    private long timeStart = 0;
    /**
     * Set by setUserAdInfo for ad types other than 1 and 5, and cleared by setCallbackForAdClose.
     */
    private boolean isAdShow=false;
    /**
     * Set when ad type 1 or 5 reports event 2, and cleared on the next onResume.
     */
    private boolean isBannerAdClick = false;

    /**
     * Creates the single instance on first call; every caller after that gets the same object.
     */
    public static ASCAdManager getInstance() {
        if (instance == null) {
            instance = new ASCAdManager();
        }
        return instance;
    }

    public ASCAdManager() {
        // Field initializers run before the constructor body, so adActivityCallback is already
        // built when it is registered here.
        setActivityCallback(adActivityCallback);
    }

    private ActivityCallbackAdapter adActivityCallback = new ActivityCallbackAdapter() {

        @Override
        public void onResume() {
            Log.e(TAG, ">>>>>>>>>>>>>>>>>>> activity onResume");
            // Clears the banner-click flag after onStart has had the chance to read it, provided
            // the callbacks arrive in the usual start-then-resume order.
            isBannerAdClick = false;
        }

        public void onStop() {
            // An activity stop counts as going to the background only when the whole process has
            // left the foreground, not when moving between activities.
            isCurrentRunningForeground = isRunningForeground();
            if (!isCurrentRunningForeground) {
                Log.e(TAG, ">>>>>>>>>>>>>>>>>>>切到后台 activity process");

                // Example: timeStart 1000 and now 1090 give "90". The timer is then reset so the
                // next session starts from zero.
                String inlineTime = String.valueOf(System.currentTimeMillis() / 1000 - timeStart);
                ASCUserInfo.getInstance().setUserInlineTime(inlineTime);
                timeStart = System.currentTimeMillis() / 1000;
                ASCUserInfo.getInstance().saveDataForActive();
            }
        }

        public void onStart() {
            // Runs only after onStop has marked the app as backgrounded, which keeps a plain
            // activity restart from showing an ad.
            if (!isCurrentRunningForeground) {
                isCurrentRunningForeground = true;
                // 如果没有点击界面广告，切回前台时拉起显示开屏广告
                Log.e(TAG, "=================== showInOutAd isAdShow ： "+isAdShow+" isBannerAdClick : "+isBannerAdClick);
                // For example, isAdShow false and isBannerAdClick false show the ad; either flag
                // being true skips it.
                if (!isAdShow&&!isBannerAdClick) {
                    AdControl.getInstance().showInOutAd();
                }
                Log.e(TAG, ">>>>>>>>>>>>>>>>>>>切回前台 activity process");
                timeStart = System.currentTimeMillis() / 1000;

            }
        }

        public void onExit() {
            Log.e(TAG, ">>>>>>>>>>>>>>>>>>> activity click exit");
            // Reports the session length like onStop does but does not reset timeStart.
            String inlineTime = String.valueOf(System.currentTimeMillis() / 1000 - timeStart);
            ASCUserInfo.getInstance().setUserInlineTime(inlineTime);
            ASCUserInfo.getInstance().saveDataForActive();

        }

        public void onDestroy() {
            Log.e(TAG, ">>>>>>>>>>>>>>>>>>>切到后台 activity destroy");
        }
    };


    public void init(Activity act) {
        Log.e("ASCSDK", "ASCSDK_ADTOOL_VERSION ==================== " + ASCSDK_ADTOOL_VERSION);
        // Session timing begins at init, before any lifecycle callback has fired.
        timeStart = System.currentTimeMillis() / 1000;
        //0.传入参数
        context = act;
        //1.请求配置
        try {
            // If any step throws, the stack trace is printed and the remaining steps are skipped.
            AdControl.getInstance().reqAdControlInfo();
            //2.采集数据
            ASCUserInfo.getInstance().init(act);

            //3.初始化接口
            ASCAd.getInstance().init();
            ASCAdNative.getInstance().init();
            ASCElectGif.getInstance().init();
            ASCElect.getInstance().init();
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    private List<IASCSDKAdListener> listeners = new ArrayList<IASCSDKAdListener>();

    /**
     * 设置广告回调监听
     *
     */
    public void setSDKListener(IASCSDKAdListener listener) {
        // Null and duplicate listeners are ignored, so each listener gets each result once.
        if (!listeners.contains(listener) && null != listener) {
            listeners.add(listener);
        }
    }

    /**
     * Every listener gets the callback that matches code, from 100 to 103. Any other code is
     * logged and delivered to no one.
     */
    public void onBackResult(int code, String msg) {
        Log.d(TAG, "onResult in ASCAdManager. code:" + code + ";msg:" + msg);

        //回调/结果通知
        for (IASCSDKAdListener listener : listeners) {
            switch (code) {
                case PLUGIN_CODE_BANNER:
                    listener.onBannerResult(msg);
                    break;
                case PLUGIN_CODE_INTER:
                    listener.onIntersResult(msg);
                    break;
                case PLUGIN_CODE_VIDEO:
                    listener.onVideoResult(msg);
                    break;
                case PLUGIN_CODE_SPLASH:
                    listener.onSplashResult(msg);
                    break;

            }
        }
    }


    public String getUserId() {
        return ASCSDK.getInstance().getUserId();
    }

    public int getMasterId() {
        return ASCSDK.getInstance().getMasterId();
    }

    public int getGameVerId() {
        return ASCSDK.getInstance().getGameVerId();
    }

    public boolean isGameTypeAd() {
        return ASCSDK.getInstance().isAdEnabled();
    }

    public Activity getContext() {
        return context;
    }

    public void setContext(Activity context) {
        this.context = context;
    }

    public Application getApplication() {
        return ASCSDK.getInstance().getApplication();
    }

    public void runOnMainThread(Runnable runnable) {
        if (context != null) {
            context.runOnUiThread(runnable);
        }
    }

    public void setActivityCallback(IActivityCallback activityCallback) {
        ASCSDK.getInstance().setActivityCallback(activityCallback);
    }

    public SDKParams getSDKParams() {
        return ASCSDK.getInstance().getSDKParams();
    }

    /**
     * Looks for a running process with foreground importance whose name equals this application's
     * process name.
     */
    public boolean isRunningForeground() {
        boolean isRunningForeground = false;
        if (context != null) {
            ActivityManager activityManager = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
            List<ActivityManager.RunningAppProcessInfo> appProcesses = activityManager.getRunningAppProcesses();
            for (ActivityManager.RunningAppProcessInfo appProcess : appProcesses) {
                if (appProcess.importance == ActivityManager.RunningAppProcessInfo.IMPORTANCE_FOREGROUND) {
                    if (appProcess.processName.equals(context.getApplicationInfo().processName)) {
                        Log.e(TAG, "Activity isRunningForeGround");
                        isRunningForeground = true;
                        break;
                    }
                }
            }
            if (!isRunningForeground) {
                Log.e(TAG, "Activity isRunningBackGround");
            }
        }
        return isRunningForeground;
    }


    private static final String ASCSDK_ADTOOL_VERSION = "AS:3.0.0";


    /**
     * Strips every trailing slash before appending the path, so "host//" becomes
     * "host/ascpubserver". Returns null when params are absent, the key is missing, or the value
     * is blank.
     */
    public String getASCServerURL() {
        String ascServerUrl = null;
        if (getSDKParams() != null && getSDKParams().contains("ASCSERVER_URL")) {
            ascServerUrl = getSDKParams().getString("ASCSERVER_URL");
            if (ascServerUrl == null || ascServerUrl.trim().length() == 0) {
                return null;
            }
            while (ascServerUrl.endsWith("/")) {
                ascServerUrl = ascServerUrl.substring(0, ascServerUrl.length() - 1);
            }
            return ascServerUrl + "/ascpubserver";
        }

        return ascServerUrl;
    }

    /**
     * Returns null when there are no SDK params or no server URL, as do the three endpoint getters
     * below.
     */
    public String getAdInfoURL() {
        String adInfoURL = null;
        if (getSDKParams() != null) {
            String server = getASCServerURL();
            if (server == null) {
                return null;
            }
            adInfoURL = server + "/advert/downAdConfigure";
        }
        return adInfoURL;

    }


    public String getElectInfoURL() {
        String electInfoURL = null;
        if (getSDKParams() != null) {
            String server = getASCServerURL();
            if (server == null) {
                return null;
            }
            electInfoURL = server + "/advert/downPromoGames";
        }
        return electInfoURL;

    }

    public String uploadDataURL() {
        String uploadDataURL = null;
        if (getSDKParams() != null) {
            String server = getASCServerURL();
            if (server == null) {
                return null;
            }
            uploadDataURL = server + "/advert/collectUserAdData";
        }
        return uploadDataURL;
    }

    public String sendQuickGameIntent() {
        String sendQuickGameIntent = null;
        if (getSDKParams() != null) {
            String server = getASCServerURL();
            if (server == null) {
                return null;
            }
            sendQuickGameIntent = server + "/advert/collectAdMiniGameSkip";
        }
        return sendQuickGameIntent;
    }

    /**
     * Result codes that onBackResult maps to listener methods.
     */
    private static final int PLUGIN_CODE_BANNER = 103;
    private static final int PLUGIN_CODE_SPLASH = 102;
    private static final int PLUGIN_CODE_INTER = 101;
    private static final int PLUGIN_CODE_VIDEO = 100;


    /**
     * Example: adType 3 with any event sets isAdShow. adType 1 with event 2 sets isBannerAdClick.
     * adType 5 with event 1 sets neither. The event is always forwarded to AdControl and
     * ASCUserInfo.
     */
    public void setUserAdInfo(int adType, int adEvent) {
        if (adType != 1 && adType != 5) {
            isAdShow = true;
        } else if (adEvent == 2) {
            isBannerAdClick = true;
        }
        AdControl.getInstance().setUserAdInfo(adType, adEvent);
        ASCUserInfo.getInstance().setAdInfoMsg(adType, adEvent);

    }

    /**
     * Uses the server-driven switches only when AdControl reports its service flag; otherwise the
     * caller's default wins.
     */
    public boolean getAdInfoMsg(String adType, boolean defValue) {
        boolean isService = AdControl.getInstance().getServiceFlag();

        if (isService) {
            return getAdInfoMsg(adType);
        } else {
            return defValue;
        }
    }

    /**
     * Maps a key to the matching AdControl switch. Unknown keys give false.
     */
    public boolean getAdInfoMsg(String adType) {
        Log.d(TAG, "=================================== getAdInfoMsg key = " + adType);
        boolean isBack = false;
        switch (adType) {
            case "ad_video":
                isBack = AdControl.getInstance().getVideoEnable();
                break;
            case "ad_banner":
                isBack = AdControl.getInstance().getBannerEnable();
                break;
            case "ad_inters":
                isBack = AdControl.getInstance().getIntersEnable();
                break;
            case "ad_splash":
                isBack = AdControl.getInstance().getSplashEnable();
                break;
            case "ad_video_native":
                isBack = AdControl.getInstance().getNativeVideoEnable();
                break;
            case "ad_banner_native":
                isBack = AdControl.getInstance().getNativeBannerEnable();
                break;
            case "ad_inters_native":
                isBack = AdControl.getInstance().getNativeIntersEnable();
                break;
            case "ad_splash_native":
                isBack = AdControl.getInstance().getNativeSplashEnable();
                break;

        }
        Log.d(TAG, "=================================== getAdInfoMsg isBack = " + isBack);
        return isBack;
    }

    public void setNativeId(String id) {
        // Stores the id on the shared SDK params.
        ASCSDK.getInstance().getSDKParams().setNativeId(id);
    }

    public boolean isAdOpenFlag() {
        // Ads count as open unless the params exist and hold ASC_AD_OPEN_FLAG set to false.
        boolean openFlag = true;
        if (getSDKParams() != null) {
            if (getSDKParams().contains("ASC_AD_OPEN_FLAG")) {
                openFlag = getSDKParams().getBoolean("ASC_AD_OPEN_FLAG");
            }
        }
        return openFlag;
    }

    /**
     * Always clears isAdShow, but notifies listeners only when video reward is active. The result
     * goes through onVideoResult with "1" or "0".
     */
    public void setCallbackForAdClose(String adType, boolean reward) {
        isAdShow = false;
        String rewardMsg = "0";
        if (AdControl.getInstance().getVideoRewardActive()) {
            // For "ad_video", reward true gives "1" and false gives "0". For other types, "1" is
            // sent unless click reward is on and reward is false.
            if (adType.equals("ad_video")) {
                if (reward) {
                    rewardMsg = "1";
                }
            } else {
                if (AdControl.getInstance().getVideoClickReward()) {
                    if (reward) {
                        rewardMsg = "1";
                    }
                } else {
                    rewardMsg = "1";
                }
            }
            getInstance().onBackResult(PLUGIN_CODE_VIDEO, rewardMsg);
        }
    }

    public boolean isAdShow() {
        return isAdShow;

    }


}
