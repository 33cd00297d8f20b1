/*
 * Ad plugin contract: interstitial, splash and video each pair a flag query with a show call,
 * while banners have show and hide.
 */
package com.sollaza.adsdk;

/**
 * Description: 广告插件接口（插屏、开屏、视频、横幅）
 */
public interface IAd {
    boolean isSupportMethod(String methodName);

    boolean getIntersFlag();
    void showInters();

    boolean getSplashFlag();
    void showSplash();

    boolean getVideoFlag();
    void showVideo();

    void showBanner();
    void hideBanner();
}
