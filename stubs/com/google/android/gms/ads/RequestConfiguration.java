// Stand-in for the Google Mobile Ads SDK's RequestConfiguration: the publisher personalization state and its value.
package com.google.android.gms.ads;

public final class RequestConfiguration {
    public enum PublisherPrivacyPersonalizationState {
        DEFAULT;

        public int a() {
            return ordinal();
        }
    }
}
