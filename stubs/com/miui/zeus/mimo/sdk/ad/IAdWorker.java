package com.miui.zeus.mimo.sdk.ad;

import android.view.View;

/**
 * Stand-in for the Xiaomi ad SDK's ad worker (the SDK isn't here).
 */
public interface IAdWorker {
    void load(String adId);

    void loadAndShow(String adId);

    void recycle();

    View updateAdView(View convertView, int index);
}
