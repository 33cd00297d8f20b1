/*
 * Adapter that exposes the Xiaomi native ad singleton through the IAdNative interface. Building it
 * initializes AdXiaomiNativeSDK with the manager's SDK parameters, which starts that singleton's
 * delayed setup. After that, only the native interstitial show, hide and flag calls reach the
 * singleton, while banner, splash, video and feed calls do nothing and their flags report false.
 */
package com.sollaza.sdk.nv;

import android.app.Activity;

import com.sollaza.adsdk.ASCAdManager;
import com.sollaza.adsdk.IAdNative;

public class AdXiaomiNative implements IAdNative {

    public AdXiaomiNative(Activity act){
        // sdk 初始化
        AdXiaomiNativeSDK.getInstance().initSDK( ASCAdManager.getInstance().getSDKParams());
    }

    @Override
    public void loadNativeAdBanner() {

    }

    @Override
    public void showNativeBanner() {

    }

    @Override
    public void hideNativeBanner() {

    }

    @Override
    public void setNativeBannerPos(float x, float y) {

    }

    @Override
    public void loadNativeAdInters() {

    }

    @Override
    public void showNativeAdInters() {
        AdXiaomiNativeSDK.getInstance().showNativePos();
    }

    @Override
    public void hideNativeAdInters() {
        AdXiaomiNativeSDK.getInstance().hideNative();
    }

    @Override
    public boolean getNativeIntersFlag() {
        // Besides reporting the flag, the singleton queues a reload whenever no ad is loaded, so
        // polling this method is what restarts loading after a failure.
        return AdXiaomiNativeSDK.getInstance().getNativeFlag();
    }

    @Override
    public void loadNativeAdSplash() {

    }

    @Override
    public void showNativeAdSplash() {

    }

    @Override
    public void hideNativeAdSplash() {

    }

    @Override
    public boolean getNativeSplashFlag() {
        return false;
    }

    @Override
    public void loadNativeAdVideo() {

    }

    @Override
    public void showNativeAdVideo() {

    }

    @Override
    public void hideNativeAdVideo() {

    }

    @Override
    public boolean getNativeVideoFlag() {
        return false;
    }

    @Override
    public boolean getFeedFlag() {
        return false;
    }

    @Override
    public void loadFeed() {

    }

    @Override
    public void showFeed(float x, float y) {

    }

    @Override
    public void hideFeed() {

    }

    @Override
    public boolean isSupportMethod(String methodName) {
        // Returns false for every method name.
        return false;
    }
}
