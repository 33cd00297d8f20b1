/*
 * Decides whether and how ads are shown, using a JSON configuration fetched from the ad server and
 * counters kept in AdInfoSaveUtil's storage. reqAdControlInfo replaces adConfig on the main thread
 * after a background request and then starts the promo views if they are enabled; until then
 * adConfig is empty and every opt call returns its default. getTypeForIntersTurn and
 * getVideoCallbackType store their choices in fields, so getSaveFlagType and getSaveVideoFlagType
 * report the last choice made. Time rules compare stored millisecond timestamps with intervals
 * configured in seconds.
 */
package com.sollaza.adsdk.control;

import android.content.Context;
import android.os.AsyncTask;

import com.sollaza.adsdk.ASCAdManager;
import com.sollaza.adsdk.platform.ASCAdPlatform;
import com.sollaza.adsdk.plugin.ASCElect;
import com.sollaza.adsdk.plugin.ASCElectGif;
import com.sollaza.adsdk.service.ASCAdProxy;
import com.sollaza.sdk.log.Log;
import com.sollaza.sdk.utils.AdInfoSaveUtil;

import org.json.JSONException;
import org.json.JSONObject;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Random;

/**
 * Description: 广告控制，按服务器下发的广告配置和本地保存的计数决定广告的开关与展示
 * <p>
 * Without a configuration the native switches read false and the controls impose no limit.
 */
public class AdControl {
    private static final String TAG = "ASCSDK_AD";
    private static AdControl instance;

    private JSONObject adConfig = new JSONObject();
    /**
     * Set only after a reply parses as JSON; it stays false on a null reply or a parse error.
     */
    private boolean isService = false;
    private boolean videoRewardActive = false;
    private boolean bannerHide = false;
    /**
     * Last choice made by getTypeForIntersTurn; it holds AD_TYPE_NONE_CODE until that method is
     * first called.
     */
    private int saveFlagType = ControlCode.AD_TYPE_NONE_CODE;
    private int saveVideoFlagType = ControlCode.AD_TYPE_NONE_CODE;
    private Random random = new Random();

    public static AdControl getInstance() {
        if (instance == null) {
            instance = new AdControl();
        }
        return instance;
    }

    private Context getContext() {
        return ASCAdManager.getInstance().getContext();
    }

    /**
     * 请求广告配置
     */
    public void reqAdControlInfo() {
        // Without an ad info URL no request is made, and adConfig keeps its current content.
        if (ASCAdManager.getInstance().getAdInfoURL() == null) {
            Log.d(TAG, "reqAdControlInfo ===================== no ad info url");
            return;
        }
        new AsyncTask<Void, Void, String>() {
            @Override
            protected String doInBackground(Void... params) {
                return ASCAdProxy.getAdControlInfo();
            }

            @Override
            protected void onPostExecute(String result) {
                Log.d(TAG, "reqAdControlInfo ===================== result : " + result);
                if (result == null) {
                    return;
                }
                try {
                    // The whole object is replaced, so keys missing from the new reply fall back
                    // to their defaults rather than to earlier values.
                    adConfig = new JSONObject(result);
                    isService = true;
                } catch (JSONException e) {
                    e.printStackTrace();
                    return;
                }
                // Checked after adConfig is set, so the promo switches come from the new reply.
                if (getElectMainFlag()) {
                    ASCElect.getInstance().initView();
                }
                if (getElectGifFlag()) {
                    ASCElectGif.getInstance().initView();
                }
            }
        }.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
    }

    public boolean getServiceFlag() {
        return isService;
    }

    public boolean getVideoEnable() {
        return adConfig.optBoolean("ad_video", true);
    }

    public boolean getBannerEnable() {
        return adConfig.optBoolean("ad_banner", true);
    }

    public boolean getIntersEnable() {
        return adConfig.optBoolean("ad_inters", true);
    }

    public boolean getSplashEnable() {
        return adConfig.optBoolean("ad_splash", true);
    }

    public boolean getNativeVideoEnable() {
        return adConfig.optBoolean("ad_video_native", false);
    }

    public boolean getNativeBannerEnable() {
        return adConfig.optBoolean("ad_banner_native", false);
    }

    public boolean getNativeIntersEnable() {
        return adConfig.optBoolean("ad_inters_native", false);
    }

    public boolean getNativeSplashEnable() {
        return adConfig.optBoolean("ad_splash_native", false);
    }

    public boolean getFeedEnable() {
        return adConfig.optBoolean("ad_feed", false);
    }

    public boolean getElectMainFlag() {
        return adConfig.optBoolean("elect_main", false);
    }

    public boolean getElectGifFlag() {
        return adConfig.optBoolean("elect_gif", false);
    }

    public boolean isElectCanShowForRatio() {
        // Passes with a probability of elect_ratio percent: a ratio of 30 passes when nextInt(100)
        // gives 0 to 29. The default of 100 always passes, and 0 never does.
        return random.nextInt(100) < adConfig.optInt("elect_ratio", 100);
    }

    public boolean getVideoClickReward() {
        return adConfig.optBoolean("video_click_reward", false);
    }

    public boolean getVideoRewardActive() {
        return videoRewardActive;
    }

    public void setVideoRewardActive(boolean active) {
        videoRewardActive = active;
    }

    public void setBannerHide(boolean hide) {
        bannerHide = hide;
    }

    /**
     * 视频控制：当天视频次数未达到每日上限
     */
    public boolean getVideoControlPass() {
        // With no video_day_limit the cap is Integer.MAX_VALUE, so any real count passes.
        return getDayVideoCount() < adConfig.optInt("video_day_limit", Integer.MAX_VALUE);
    }

    /**
     * When the stored video time falls on a different calendar day (formatted in the default time
     * zone), the day count is reset to 0 and the stored time is set to now. The method then
     * returns the count.
     */
    private int getDayVideoCount() {
        Context context = getContext();
        SimpleDateFormat day = new SimpleDateFormat("yyyyMMdd");
        long now = System.currentTimeMillis();
        if (!day.format(new Date(now)).equals(day.format(new Date(AdInfoSaveUtil.getDisplayVideoTime(context))))) {
            AdInfoSaveUtil.setDisplayDayVideoCount(context, 0);
            AdInfoSaveUtil.setDisplayVideoTime(context, now);
        }
        return AdInfoSaveUtil.getDisplayDayVideoCount(context);
    }

    public void addTotalVideoCount() {
        AdInfoSaveUtil.setDisplayVideoCount(getContext(), AdInfoSaveUtil.getDisplayVideoCount(getContext()) + 1);
    }

    public void addDayVideoCount() {
        // Goes through getDayVideoCount, so a count left over from an earlier day is reset before
        // the increment.
        AdInfoSaveUtil.setDisplayDayVideoCount(getContext(), getDayVideoCount() + 1);
    }

    /**
     * 视频替代类型（1, 2, 4, 5 或 0 无替代），并保存 showVideo 使用的类型
     */
    public int getVideoCallbackType() {
        int type = adConfig.optInt("video_callback_type", ControlCode.AD_TYPE_NONE_CODE);
        // Types 1, 2, 4 and 5 are used as given. Any other value, such as 0 or 7, falls back to
        // native video or plain video depending on ad_video_native. The raw configured value is
        // returned either way.
        if (type == 1 || type == 2 || type == 4 || type == 5) {
            saveVideoFlagType = type;
        } else {
            saveVideoFlagType = getNativeVideoEnable() ? ControlCode.AD_TYPE_NATIVE_VIDEO_CODE : ControlCode.AD_TYPE_VIDEO_CODE;
        }
        return type;
    }

    public int getSaveVideoFlagType() {
        return saveVideoFlagType;
    }

    /**
     * 本轮插屏类型：按插屏、原生插屏、信息流的权重随机，关闭的类型权重为0
     */
    public int getTypeForIntersTurn() {
        // A type that is switched off gets weight 0 even when its weight key is set, so
        // WeightRandom never picks it.
        int inters = getIntersEnable() ? adConfig.optInt("inters_weight", 0) : 0;
        int nativeInters = getNativeIntersEnable() ? adConfig.optInt("native_inters_weight", 0) : 0;
        int feed = getFeedEnable() ? adConfig.optInt("feed_weight", 0) : 0;
        // With no positive total, plain interstitial is used; this also keeps WeightRandom away
        // from nextInt(0), which throws.
        if (inters + nativeInters + feed <= 0) {
            saveFlagType = ControlCode.AD_TYPE_INTERS_CODE;
        } else {
            String value = new WeightRandom().getRandomForInters(inters, nativeInters, feed);
            // Example: weights 70, 30 and 0 give A for draws 0 to 69 and B for draws 70 to 99.
            // That makes plain interstitial 70% and native interstitial 30%.
            saveFlagType = value.equals("A") ? ControlCode.AD_TYPE_INTERS_CODE
                    : value.equals("B") ? ControlCode.AD_TYPE_NATIVE_INTERS_CODE : ControlCode.AD_TYPE_NATIVE_FEED_CODE;
        }
        return saveFlagType;
    }

    public int getSaveFlagType() {
        return saveFlagType;
    }

    /**
     * 插屏控制：距上次插屏展示已过配置的间隔（秒）
     */
    public boolean getInterControlPass() {
        // Example: an inters_interval of 30 needs 30000 ms since the stored time. The default of 0
        // passes whenever the stored time is not in the future.
        return System.currentTimeMillis() - AdInfoSaveUtil.getDisplayIntersTime(getContext()) >= adConfig.optInt("inters_interval", 0) * 1000L;
    }

    public boolean getDelayShowControlPass() {
        // delay_ratio is a percentage, so the default of 0 never passes.
        return random.nextInt(100) < adConfig.optInt("delay_ratio", 0);
    }

    public int getShowDelayTimes() {
        return adConfig.optInt("delay_ms", 0);
    }

    /**
     * 记录插屏展示时间（2 插屏、6 原生插屏的展示）
     */
    public void setUserAdInfo(int adType, int adEvent) {
        // Only event 1 for types 2 and 6 updates the time that getInterControlPass measures from;
        // other pairs change nothing here.
        if ((adType == 2 || adType == 6) && adEvent == 1) {
            AdInfoSaveUtil.setDisplayIntersTime(getContext(), System.currentTimeMillis());
        }
    }

    /**
     * 切回前台广告：距上次已过配置的间隔（秒）时记录并展示开屏
     */
    public void showInOutAd() {
        Context context = getContext();
        long now = System.currentTimeMillis();
        // If the interval has not yet passed, the method returns without touching the stored time
        // or index.
        if (now - AdInfoSaveUtil.getDisplayInOutTime(context) < adConfig.optInt("inout_interval", 0) * 1000L) {
            Log.d(TAG, "showInOutAd ===================== interval not passed");
            return;
        }
        // Time and index are updated even when no splash is ready, so the next interval counts
        // from this attempt.
        AdInfoSaveUtil.setDisplayInOutTime(context, now);
        AdInfoSaveUtil.setDisplayInOutIndex(context, AdInfoSaveUtil.getDisplayInOutIndex(context) + 1);
        if (ASCAdPlatform.getInstance().getSplashFlag()) {
            ASCAdPlatform.getInstance().showSplash();
        }
    }
}
