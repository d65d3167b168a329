// Stand-in for Firebase Analytics: keeps the consent it is given and sends nothing.
package com.google.firebase.analytics;

import android.content.Context;

import java.util.HashMap;
import java.util.Map;

public final class FirebaseAnalytics {
    private static FirebaseAnalytics instance;
    private final Map<ConsentType, ConsentStatus> consent = new HashMap<>();

    public enum ConsentType { AD_STORAGE, ANALYTICS_STORAGE, AD_USER_DATA, AD_PERSONALIZATION }

    public enum ConsentStatus { GRANTED, DENIED }

    /**
     * getInstance ignores the context here; the real FirebaseAnalytics builds its instance from
     * it.
     */
    public static synchronized FirebaseAnalytics getInstance(Context context) {
        if (instance == null) {
            instance = new FirebaseAnalytics();
        }
        return instance;
    }

    public void setConsent(Map<ConsentType, ConsentStatus> consentSettings) {
        consent.putAll(consentSettings);
    }
}
