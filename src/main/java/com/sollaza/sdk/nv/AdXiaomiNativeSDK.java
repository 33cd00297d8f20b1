/*
 * Lazily created singleton that loads a Mimo standard newsfeed ad into an overlay added over the
 * host activity and shows or hides it on request. initSDK captures the manager's activity, parses
 * the placement ID after three seconds and builds the overlay after six, and building the overlay
 * starts the first load. The listener keeps isLoad in step with load success, failure and
 * dismissal. getNativeFlag, hideNative and dismissal each start a fresh load, and showNativePos
 * puts the worker's current ad view into the container.
 */
package com.sollaza.sdk.nv;

import android.app.Activity;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.sollaza.adsdk.ASCAdManager;
import com.sollaza.sdk.SDKParams;
import com.sollaza.sdk.log.Log;
import com.miui.zeus.mimo.sdk.ad.AdWorkerFactory;
import com.miui.zeus.mimo.sdk.ad.IAdWorker;
import com.miui.zeus.mimo.sdk.listener.MimoAdListener;
import com.xiaomi.ad.common.pojo.AdType;

// 小米原生广告
public class AdXiaomiNativeSDK {
    /**
     * Created on the first getInstance call; the null check is unsynchronized, so a single
     * instance is kept only while calls come from one thread.
     */
    private static AdXiaomiNativeSDK instance=null;

    /**
     * Overlay root inflated by initFeedView; it stays null until then, which makes showNativePos
     * and hideNative do nothing.
     */
    private View view  = null;
    private String feedId;

    private Activity mContext;
    private IAdWorker mWorker ;
    private ViewGroup gv_contains;

    /**
     * True only between onAdLoaded and the next failure, dismissal or reload.
     */
    private boolean isLoad = false;

    public static AdXiaomiNativeSDK getInstance(){
        if(instance == null)
            instance = new AdXiaomiNativeSDK();
        return instance;
    }
    private void parseSDKParams(SDKParams params){
         // 获取小米 原生广告ID
        feedId = params.getString("MI_AD_NATIVE");
        Log.d("ASCSDK", "initSDK ================= MI_AD_NATIVE : " + feedId);
    }

    public void initSDK(final SDKParams params){
        Log.d("ASCSDK", "initSDK ================= feed");

        mContext = ASCAdManager.getInstance().getContext();

        // 延时三秒获取参数
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                parseSDKParams(params);
            }
        }, 3000);

        // Both timers start at the same moment: parsing fires at 3000 ms and overlay setup at 6000
        // ms, so feedId is normally set three seconds before initFeedView reads it.
        delayInitAD();

    }
    // 延时获取广告
    public void delayInitAD(){
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
               initFeedView();
            }
        }, 6000);
    }

    // 初始化feed List
    public void initFeedView(){
        // A missing ID or one shorter than four characters, for example "abc", stops setup here
        // and leaves view null.
        if(feedId==null || feedId.length()<4){
            return;
        }
        view = LayoutInflater.from(mContext).inflate(mContext.getResources().getIdentifier("xiaomi_feed_ad","layout",mContext.getPackageName()), null);
        LinearLayout.LayoutParams params_layout = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        // The overlay is sized to fill the activity in both directions but is hidden right after
        // it is found.
        mContext.addContentView(view, params_layout);

        gv_contains = view.findViewById(mContext.getResources().getIdentifier("gv_contains", "id",mContext.getPackageName()));
        view.setVisibility(View.GONE);

        // Registering a listener makes the overlay clickable, so taps on it are consumed here and
        // only logged.
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Log.d("ASCSDK", "feed =============== click");

            }
        });

        loadListAd();
    }

   private void loadListAd(){
       Log.d("ASCSDK", "feed =============== loadListAd");
        if(feedId==null || feedId.length()<4){
           return;
       }
       // the replaced worker and its ad are released; a fresh worker has loaded nothing yet
       if(mWorker != null) {
           mWorker.recycle();
       }
       isLoad = false;
       try {
           mWorker = AdWorkerFactory.getAdWorker(mContext.getApplicationContext(), gv_contains, new MimoAdListener()
           {
               @Override
               public void onStimulateSuccess()
               {
               }

               @Override
               public void onAdPresent()
               {
               }

               @Override
               public void onAdClick()
               {
                   Log.e("ASCSDK", "================ onAdClick ");
               }

               // 广告关闭回调
               @Override
               public void onAdDismissed()
               {
                   Log.e("ASCSDK", "================ onAdDismissed ");
                   // Dismissal clears the flag and hides the overlay, and hideNative in turn
                   // starts a new load.
                   isLoad = false;
                   hideNative();
               }

               @Override
               public void onAdFailed(String errorMsg)
               {
                   Log.e("ASCSDK", "================ onAdFailed msg : " + errorMsg);
                   isLoad = false;
               }

               @Override
               public void onAdLoaded(int i)
               {
                   Log.e("ASCSDK", "================ onAdLoaded num : " + i);
                   // Only this callback sets isLoad to true, and getNativeFlag then reports that
                   // value.
                   isLoad = true;
               }
           }, AdType.AD_STANDARD_NEWSFEED);

           mWorker.recycle();
           mWorker.load(feedId);
       }  catch (Exception e) {
           e.printStackTrace();
       }
    }
    public boolean getNativeFlag(){
        // When nothing is loaded, a reload is queued on the UI thread and false is returned at
        // once; a later call returns true only after onAdLoaded has fired.
        if(!isLoad){
            mContext.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    loadListAd();
                }
            });
        }
        return isLoad;
     }
    // 显示广告
    public void showNativePos(){

        Log.d("ASCSDK", "showFeedPos ================= 111111");
        // Both checks fail until initFeedView and loadListAd have run, so a call made before then
        // shows nothing.
        if(view!=null && mWorker!=null){
            try {
                // Each show replaces the previous ad view in the container.
                gv_contains.removeAllViews();
                // Errors from updateAdView are printed and the overlay still becomes visible, then
                // with whatever the container holds after removeAllViews.
                gv_contains.addView(mWorker.updateAdView(null,0));
            }  catch (Exception e) {
                e.printStackTrace();
            }
            view.setVisibility(View.VISIBLE);
        }
    }

    // 隐藏view
    public void hideNative(){
        Log.d("ASCSDK", "feed ================= hideFeed");
        if(view!=null) {
            view.setVisibility(View.GONE);
            // Each hide starts loading the next ad so that the following show has one ready.
            loadListAd();
        }
    }
}
