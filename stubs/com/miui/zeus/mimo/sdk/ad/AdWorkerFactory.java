package com.miui.zeus.mimo.sdk.ad;

import android.content.Context;
import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.miui.zeus.mimo.sdk.listener.MimoAdListener;
import com.xiaomi.ad.common.pojo.AdType;

/**
 * Stand-in for the Xiaomi ad SDK's worker factory (the SDK and its ad network aren't here). Its
 * worker answers on the main looper: an empty id fails, any other loads one ad; loadAndShow puts
 * a plain ad view into the container (a click on it is an ad click) and dismisses it after a few
 * seconds.
 */
public class AdWorkerFactory {

    public static IAdWorker getAdWorker(Context context, ViewGroup container, MimoAdListener listener, AdType type) {
        return new StandInAdWorker(context, container, listener);
    }

    private static class StandInAdWorker implements IAdWorker {
        private final Handler handler = new Handler(Looper.getMainLooper());
        private final Context context;
        private final ViewGroup container;
        private final MimoAdListener listener;
        private View shown;

        StandInAdWorker(Context context, ViewGroup container, MimoAdListener listener) {
            this.context = context;
            this.container = container;
            this.listener = listener;
        }

        private boolean loaded(String adId) {
            if (adId == null || adId.isEmpty()) {
                listener.onAdFailed("no ad id");
                return false;
            }
            listener.onAdLoaded(1);
            return true;
        }

        @Override
        public void load(String adId) {
            handler.post(() -> loaded(adId));
        }

        @Override
        public void loadAndShow(String adId) {
            handler.post(() -> {
                if (!loaded(adId)) {
                    return;
                }
                shown = updateAdView(null, 0);
                shown.setOnClickListener(v -> listener.onAdClick());
                container.addView(shown);
                listener.onAdPresent();
                handler.postDelayed(() -> {
                    container.removeView(shown);
                    listener.onAdDismissed();
                }, 3000);
            });
        }

        @Override
        public void recycle() {
            handler.removeCallbacksAndMessages(null);
            if (shown != null) {
                container.removeView(shown);
            }
        }

        @Override
        public View updateAdView(View convertView, int index) {
            TextView ad = new TextView(context);
            ad.setText("AD");
            ad.setTextColor(Color.WHITE);
            ad.setBackgroundColor(0xFF1565C0);
            ad.setGravity(Gravity.CENTER);
            return ad;
        }
    }
}
