/*
 * Callback that receives one result code string for each of the four ad kinds.
 */
package com.sollaza.adsdk.base;

/**
 * Description: 广告结果回调
 */
public interface IASCSDKAdListener {
    void onIntersResult(String code);
    void onVideoResult(String code);
    void onSplashResult(String code);
    void onBannerResult(String code);
}
