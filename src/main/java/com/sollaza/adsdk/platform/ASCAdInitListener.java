/*
 * Game-side callback with one result string each for interstitial, video, splash and banner.
 */
package com.sollaza.adsdk.platform;

/**
 * Description: 游戏层广告结果回调
 */
public interface ASCAdInitListener {
    void onIntersResult(String res);
    void onVideoResult(String res);
    void onSplashResult(String res);
    void onBannerResult(String res);
}
