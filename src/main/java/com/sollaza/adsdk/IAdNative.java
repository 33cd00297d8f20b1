/*
 * Lists the calls a native ad plugin provides. There are load, show and hide methods for splash,
 * video, banner, interstitial and feed ads, and a flag getter for every kind except banner. Banner
 * and feed also take screen coordinates. PLUGIN_TYPE equals AdConstants.PLUGIN_TYPE_AD_NATIVE.
 */
package com.sollaza.adsdk;

/**
 * Description:
 *Feed,开屏,视频广告,banner广告,插屏
 */
public interface IAdNative {
    /**
     * 分配Plugin type
     */
    int PLUGIN_TYPE = 101;

    /**
     * 判定某个interface是否被支持
     */
    boolean isSupportMethod(String methodName);

    boolean getNativeSplashFlag();
    void loadNativeAdSplash();
    void showNativeAdSplash();
    void hideNativeAdSplash();

    boolean getNativeVideoFlag();
    void loadNativeAdVideo();
    void showNativeAdVideo();
    void hideNativeAdVideo();

    void loadNativeAdBanner();
    void showNativeBanner();
    void hideNativeBanner();
    void setNativeBannerPos(float x, float y);

    boolean getNativeIntersFlag();
    void loadNativeAdInters();
    void showNativeAdInters();
    void hideNativeAdInters();

    boolean getFeedFlag();
    void loadFeed();
    void showFeed(float x, float y);
    void hideFeed();
}
