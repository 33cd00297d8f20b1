/*
 * Shows the first listed promo game as a single clickable text view added over the activity's
 * content. Its position is given by x and y as fractions of the screen width and height. Only one
 * view exists at a time: each show removes the previous one first, and hide takes the view off its
 * parent and clears the reference. A click opens the game through the inherited openGame.
 */
package com.sollaza.adsdk.impl;

import android.app.Activity;
import android.graphics.Color;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.sollaza.adsdk.IElectGif;

import org.json.JSONObject;

/**
 * Elect gif plugin (type 103): a small plain floating view of the first promo game, placed at a
 * fraction of the screen; a click opens the game and reports it.
 */
public class SimpleElectGif extends SimpleElect implements IElectGif {

    private TextView gifView;

    public SimpleElectGif(Activity activity) {
        super(activity);
    }

    @Override
    public void showElectGif(float x, float y) {
        // Removes any earlier view first, so repeated calls don't stack views.
        hideElectGif();
        if (games.length() == 0) {
            return;
        }
        final JSONObject game = games.optJSONObject(0);
        gifView = new TextView(activity);
        gifView.setText(game.optString("name"));
        gifView.setTextColor(Color.WHITE);
        gifView.setBackgroundColor(0xFFE65100);
        gifView.setPadding(16, 16, 16, 16);
        gifView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                openGame(game);
            }
        });
        DisplayMetrics metrics = activity.getResources().getDisplayMetrics();
        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        // Example: x of 0.25 on a 1080-pixel-wide screen gives a left margin of 270 pixels; the
        // cast truncates toward zero.
        params.leftMargin = (int) (x * metrics.widthPixels);
        params.topMargin = (int) (y * metrics.heightPixels);
        activity.addContentView(gifView, params);
    }

    @Override
    public void hideElectGif() {
        if (gifView != null) {
            ((ViewGroup) gifView.getParent()).removeView(gifView);
            gifView = null;
        }
    }
}
