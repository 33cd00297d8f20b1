/*
 * Integer plugin type ids from 100 to 103, one for each ad plugin kind.
 */
package com.sollaza.adsdk.base;

/**
 * Description: 定义广告插件类型
 *
 */
public class AdConstants {
    public static final int PLUGIN_TYPE_ADS = 100;
    public static final int PLUGIN_TYPE_AD_NATIVE = 101;
    public static final int PLUGIN_TYPE_ELECT = 102;
    public static final int PLUGIN_TYPE_ELECT_GIF = 103;
}
