/*
 * Floating promo contract: init, show at point x, y, and hide.
 */
package com.sollaza.adsdk;

/**
 * Description: 跑马灯广告插件接口
 */
public interface IElectGif {
    void initElect();
    void showElectGif(float x, float y);
    void hideElectGif();
}
