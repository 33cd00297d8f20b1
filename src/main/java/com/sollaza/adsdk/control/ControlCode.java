/*
 * Distinct integer codes for ad kinds. 0 means no ad, 1 to 3 are the standard kinds and 4 to 7 are
 * native variants, ending with the native feed.
 */
package com.sollaza.adsdk.control;

public class ControlCode {
    public static final int AD_TYPE_NONE_CODE = 0;
    public static final int AD_TYPE_INTERS_CODE = 1;
    public static final int AD_TYPE_SPLASH_CODE = 2;
    public static final int AD_TYPE_VIDEO_CODE = 3;
    public static final int AD_TYPE_NATIVE_INTERS_CODE = 4;
    public static final int AD_TYPE_NATIVE_SPLASH_CODE = 5;
    public static final int AD_TYPE_NATIVE_VIDEO_CODE = 6;
    public static final int AD_TYPE_NATIVE_FEED_CODE = 7;

}
