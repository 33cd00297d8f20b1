/*
 * Holds one snapshot of ad activity: an online time plus a shown count and a clicked count for
 * each of eight ad kinds, four native and four standard. Instances are plain mutable beans whose
 * 17 int fields start at 0. Callers fill them through the setters, then read them back through the
 * getters or turn them into a JSON object with toString.
 */
package com.sollaza.sdk.utils;

public class UserAdData {
    //在线时长
    private int onlineTime;

    //原生横幅展示
    private int nativeBannerShowNum;
    //原生横幅点击
    private int nativeBannerClickNum;

    //原生插屏展示
    private int nativeIntersShowNum;
    //原生插屏点击
    private int nativeIntersClickNum;

    //原生视频展示
    private int nativeVideoShowNum;
    //原生视频点击
    private int nativeVideoClickNum;

    //原生开屏展示
    private int nativeSplashShowNum;
    //原生开屏点击
    private int nativeSplashClickNum;

    //横幅展示
    private int bannerShowNum;
    //横幅点击
    private int bannerClickNum;

    //插屏展示
    private int intersShowNum;
    //插屏点击
    private int intersClickNum;

    //视频展示
    private int videoShowNum;
    //视频点击
    private int videoClickNum;

    //开屏展示
    private int splashShowNum;
    //开屏点击
    private int splashClickNum;

    /**
     * Accessors are grouped by kind but ordered alphabetically rather than in field order; each
     * getter simply returns its field.
     */
    public int getBannerClickNum() {
        return bannerClickNum;
    }

    public int getBannerShowNum() {
        return bannerShowNum;
    }

    public int getIntersClickNum() {
        return intersClickNum;
    }

    public int getIntersShowNum() {
        return intersShowNum;
    }

    public int getNativeBannerClickNum() {
        return nativeBannerClickNum;
    }

    public int getNativeBannerShowNum() {
        return nativeBannerShowNum;
    }

    public int getNativeIntersClickNum() {
        return nativeIntersClickNum;
    }

    public int getNativeIntersShowNum() {
        return nativeIntersShowNum;
    }

    public int getNativeSplashClickNum() {
        return nativeSplashClickNum;
    }

    public int getNativeSplashShowNum() {
        return nativeSplashShowNum;
    }

    public int getNativeVideoClickNum() {
        return nativeVideoClickNum;
    }

    public int getNativeVideoShowNum() {
        return nativeVideoShowNum;
    }

    public int getOnlineTime() {
        return onlineTime;
    }

    public int getSplashClickNum() {
        return splashClickNum;
    }

    public int getSplashShowNum() {
        return splashShowNum;
    }

    public int getVideoClickNum() {
        return videoClickNum;
    }

    public int getVideoShowNum() {
        return videoShowNum;
    }

    /**
     * Setters do no checking, so negative numbers, or values that wrapped past Integer.MAX_VALUE
     * in the caller, are stored and later serialized exactly as passed.
     */
    public void setBannerClickNum(int bannerClickNum) {
        this.bannerClickNum = bannerClickNum;
    }

    public void setBannerShowNum(int bannerShowNum) {
        this.bannerShowNum = bannerShowNum;
    }

    public void setIntersClickNum(int intersClickNum) {
        this.intersClickNum = intersClickNum;
    }

    public void setIntersShowNum(int intersShowNum) {
        this.intersShowNum = intersShowNum;
    }

    public void setNativeBannerClickNum(int nativeBannerClickNum) {
        this.nativeBannerClickNum = nativeBannerClickNum;
    }

    public void setNativeBannerShowNum(int nativeBannerShowNum) {
        this.nativeBannerShowNum = nativeBannerShowNum;
    }

    public void setNativeIntersClickNum(int nativeIntersClickNum) {
        this.nativeIntersClickNum = nativeIntersClickNum;
    }

    public void setNativeIntersShowNum(int nativeIntersShowNum) {
        this.nativeIntersShowNum = nativeIntersShowNum;
    }

    public void setNativeSplashClickNum(int nativeSplashClickNum) {
        this.nativeSplashClickNum = nativeSplashClickNum;
    }

    public void setNativeSplashShowNum(int nativeSplashShowNum) {
        this.nativeSplashShowNum = nativeSplashShowNum;
    }

    public void setNativeVideoClickNum(int nativeVideoClickNum) {
        this.nativeVideoClickNum = nativeVideoClickNum;
    }

    public void setNativeVideoShowNum(int nativeVideoShowNum) {
        this.nativeVideoShowNum = nativeVideoShowNum;
    }

    /**
     * The value is stored as given; this class attaches no unit to it and never derives it from
     * the other counts.
     */
    public void setOnlineTime(int onlineTime) {
        this.onlineTime = onlineTime;
    }

    public void setSplashClickNum(int splashClickNum) {
        this.splashClickNum = splashClickNum;
    }

    public void setSplashShowNum(int splashShowNum) {
        this.splashShowNum = splashShowNum;
    }

    public void setVideoClickNum(int videoClickNum) {
        this.videoClickNum = videoClickNum;
    }

    public void setVideoShowNum(int videoShowNum) {
        this.videoShowNum = videoShowNum;
    }

    /**
     * Builds the JSON text by hand. Because every value is an int and each key is a fixed literal,
     * the output always parses as a JSON object; a negative count appears as a number like -5.
     */
    @Override
    public String toString() {
        // Keys are string literals written in field declaration order and are not taken from field
        // names, so renaming a field leaves its key unchanged. A fresh instance gives
        // {"onlineTime":0,"nativeBannerShowNum":0, and so on through "splashClickNum":0}, 17 pairs
        // in all.
        return "{" +
                "\"onlineTime\":" + onlineTime +
                ",\"nativeBannerShowNum\":" + nativeBannerShowNum +
                ",\"nativeBannerClickNum\":" + nativeBannerClickNum +
                ",\"nativeIntersShowNum\":" + nativeIntersShowNum +
                ",\"nativeIntersClickNum\":" + nativeIntersClickNum +
                ",\"nativeVideoShowNum\":" + nativeVideoShowNum +
                ",\"nativeVideoClickNum\":" + nativeVideoClickNum +
                ",\"nativeSplashShowNum\":" + nativeSplashShowNum +
                ",\"nativeSplashClickNum\":" + nativeSplashClickNum +
                ",\"bannerShowNum\":" + bannerShowNum +
                ",\"bannerClickNum\":" + bannerClickNum +
                ",\"intersShowNum\":" + intersShowNum +
                ",\"intersClickNum\":" + intersClickNum +
                ",\"videoShowNum\":" + videoShowNum +
                ",\"videoClickNum\":" + videoClickNum +
                ",\"splashShowNum\":" + splashShowNum +
                ",\"splashClickNum\":" + splashClickNum +
                "}";
    }
}
