/*
 * Wraps each ad server endpoint as one synchronous form POST through SDKTools.postToServer;
 * AdControl and SimpleElect call them from doInBackground. The URLs come from ASCAdManager. Each
 * call builds a new params map, because postToServer adds the user, master and game version ids
 * into the map it is given.
 */
package com.sollaza.adsdk.service;

import com.sollaza.adsdk.ASCAdManager;
import com.sollaza.sdk.SDKTools;

import java.util.HashMap;
import java.util.Map;

/**
 * Description: 广告服务器接口，返回服务器的回复，失败返回null
 */
public class ASCAdProxy {

    public static String getAdControlInfo() {
        return SDKTools.postToServer(ASCAdManager.getInstance().getAdInfoURL(), new HashMap<String, String>());
    }

    public static String getElectInfo() {
        return SDKTools.postToServer(ASCAdManager.getInstance().getElectInfoURL(), new HashMap<String, String>());
    }

    public static String uploadUserData(String data) {
        Map<String, String> params = new HashMap<String, String>();
        params.put("data", data);
        return SDKTools.postToServer(ASCAdManager.getInstance().uploadDataURL(), params);
    }

    public static String uploadQuickGameMsg(String gameUrl) {
        Map<String, String> params = new HashMap<String, String>();
        params.put("gameUrl", gameUrl);
        return SDKTools.postToServer(ASCAdManager.getInstance().sendQuickGameIntent(), params);
    }
}
