/*
 * Fetches the promo game list from the ad server in the background and keeps it in games, which
 * showElect turns into a dialog of names. Tapping a row opens that game's url with an ACTION_VIEW
 * intent and then uploads the url through ASCUserInfo. showElect does nothing until initElect's
 * request has produced a non-empty list, and a failed request or bad JSON keeps the earlier list.
 */
package com.sollaza.adsdk.impl;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.AsyncTask;

import com.sollaza.adsdk.IElect;
import com.sollaza.adsdk.plugin.ASCUserInfo;
import com.sollaza.adsdk.service.ASCAdProxy;
import com.sollaza.sdk.log.Log;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Elect plugin (type 102): the promo games that the server lists, shown in a plain dialog; a
 * picked game is opened and reported.
 */
public class SimpleElect implements IElect {

    protected Activity activity;
    /**
     * Shared with SimpleElectGif; it starts empty, so showElect and showElectGif return early
     * until a list arrives.
     */
    protected JSONArray games = new JSONArray();

    public SimpleElect(Activity activity) {
        this.activity = activity;
    }

    /**
     * 获取推广游戏
     */
    @Override
    public void initElect() {
        new AsyncTask<Void, Void, String>() {
            @Override
            protected String doInBackground(Void... params) {
                return ASCAdProxy.getElectInfo();
            }

            @Override
            protected void onPostExecute(String result) {
                Log.d("ASCSDK", "initElect ===================== promo games : " + result);
                try {
                    games = result == null ? games : new JSONArray(result);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        }.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
    }

    @Override
    public void showElect() {
        if (games.length() == 0) {
            Log.d("ASCSDK", "showElect ===================== no promo games");
            return;
        }
        String[] names = new String[games.length()];
        for (int i = 0; i < names.length; i++) {
            // Each entry is read as a JSON object; a missing name shows as an empty row.
            names[i] = games.optJSONObject(i).optString("name");
        }
        new AlertDialog.Builder(activity)
                .setTitle("精品游戏")
                .setItems(names, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // which is the row index, and it matches the games index because names was
                        // built in the same order.
                        openGame(games.optJSONObject(which));
                    }
                })
                .setNegativeButton("关闭", null)
                .show();
    }

    /**
     * 打开推广游戏并上报
     */
    protected void openGame(JSONObject game) {
        String url = game.optString("url");
        // The upload comes after startActivity, so it runs only if starting the activity returns
        // normally.
        activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
        ASCUserInfo.getInstance().startuploadQuickTask(url);
    }
}
