// Stand-in for the consent SDK's internal batch of preference writes.
package com.google.android.gms.internal.consent_sdk;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

public class r_2 {
    /** The integer keys that are handed on to analytics consent. */
    public static final Set<String> d = new HashSet<>(Arrays.asList("IABTCF_gdprApplies",
            "UMP_CoMoAdStoragePurposeConsentStatus", "UMP_CoMoAdUserDataPurposeConsentStatus",
            "UMP_CoMoAdPersonalizationPurposeConsentStatus", "UMP_CoMoAnalyticsStoragePurposeConsentStatus"));
    public final Map<String, Integer> a = new HashMap<>();
    public final Context b;
    public final Map<String, SharedPreferences.Editor> c = new HashMap<>();

    public r_2(Context context) {
        this.b = context;
    }
}
