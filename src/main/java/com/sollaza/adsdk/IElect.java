package com.sollaza.adsdk;

/**
 * Description: 电量广告插件接口
 */
public interface IElect {
    int PLUGIN_TYPE = 102;

    void initElect();
    void showElect();
}
