/*
 * Stands in for a real ad network behind IAd: most show and flag calls only pop a long toast
 * naming the ad type instead of loading anything. Video is handled differently. showVideo opens a
 * dialog whose buttons or cancel report success "1" or failure "0" through
 * ASCAdManager.onBackResult, and getVideoFlag decides readiness from a WeightRandom draw. All UI
 * work is posted through ASCAdManager.runOnMainThread and uses the manager's context.
 */
package com.sollaza.adsdk.impl;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.widget.Toast;

import com.sollaza.adsdk.ASCAdManager;
import com.sollaza.adsdk.IAd;
import com.sollaza.adsdk.control.WeightRandom;

public class SimpleDefaultAd implements IAd {

    /**
     * 弹出toast提示
     */
    private void tip(final String msg) {
        // Posting through runOnMainThread lets callers on any thread trigger the toast; msg is
        // final so the anonymous Runnable can capture it.
        ASCAdManager.getInstance().runOnMainThread(new Runnable() {
            public void run() {
                Toast.makeText(ASCAdManager.getInstance().getContext(), msg, Toast.LENGTH_LONG).show();
            }
        });
    }


    /**
     * 视频播放回调
     */
    public void DefaultVideoBack() {
        // The dialog is built and shown inside the main-thread Runnable, and the method returns at
        // once. The outcome arrives later through onBackResult, not as a return value.
        ASCAdManager.getInstance().runOnMainThread(new Runnable() {
            public void run() {
                AlertDialog.Builder dialog = new AlertDialog.Builder(ASCAdManager.getInstance().getContext());
                dialog.setTitle("模拟视频回调(Analog video callback)");
                dialog.setMessage("模拟视频回调会根据选择调用视频回调成功或者失败." +
                        "(The simulation video will be successful or failed according to the callback of the call.)");
                // Being cancelable lets back or an outside tap close the dialog, and the cancel
                // listener below turns that into a failure. Each of the three ways out therefore
                // reports one result.
                dialog.setCancelable(true);

                dialog.setPositiveButton("看视频成功(video play success)", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialogInterface, int i) {

                        // Success is sent as "1"; the first argument 100 is the same for all three
                        // outcomes, so only the string tells them apart.
                        ASCAdManager.getInstance().onBackResult(100, "1");
                    }
                });

                dialog.setNeutralButton("看视频失败(video play fail)", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialogInterface, int i) {
                        ASCAdManager.getInstance().onBackResult(100, "0");
                    }
                });

                // Cancelling the dialog (back or an outside tap) reports a failed video.
                dialog.setOnCancelListener(new DialogInterface.OnCancelListener() {
                    @Override
                    public void onCancel(DialogInterface dialogInterface) {
                        ASCAdManager.getInstance().onBackResult(100, "0");
                    }
                });

                dialog.show();
            }
        });
    }

    @Override
    public boolean isSupportMethod(String methodName) {
        // No optional method is claimed, so every support check returns false.
        return false;
    }

    @Override
    public boolean getIntersFlag() {
        tip("调用[插屏]接口成功，还需要经过打包工具来打出最终的渠道包");
        // Interstitial readiness is always false, so flag-driven callers skip it after the toast.
        return false;
    }

    @Override
    public boolean getVideoFlag() {
        tip("调用[视频]接口成功，还需要经过打包工具来打出最终的渠道包");
        // Weights 50, 50 and 0 go to getRandomForInters, and the video counts as ready only when
        // the result equals "A".
        WeightRandom rand = new WeightRandom();
        int adValue = 50;
        int adValue2 = 50;
        int defaultValue = 0;
        return rand.getRandomForInters(adValue, adValue2, defaultValue).equals("A");
    }

    @Override
    public boolean getSplashFlag() {
        tip("调用[开屏]接口成功，还需要经过打包工具来打出最终的渠道包");
        return false;
    }

    @Override
    public void showBanner() {
        tip("调用[横幅]接口成功，还需要经过打包工具来打出最终的渠道包");
    }

    @Override
    public void hideBanner() {
        tip("调用[横幅]接口成功，还需要经过打包工具来打出最终的渠道包");
    }

    @Override
    public void showInters() {
        tip("调用[插屏]接口成功，还需要经过打包工具来打出最终的渠道包");
    }

    @Override
    public void showSplash() {
        tip("调用[开屏]接口成功，还需要经过打包工具来打出最终的渠道包");
    }

    @Override
    public void showVideo() {
        // Goes straight to the simulated dialog without checking getVideoFlag first.
        DefaultVideoBack();
    }


}
