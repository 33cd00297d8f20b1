/*
 * Promo plugin contract, with an init step and a show step.
 */
package com.sollaza.adsdk;

/**
 * Description: 电量广告插件接口
 */
public interface IElect {
    void initElect();
    void showElect();
}
