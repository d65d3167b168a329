// Stand-in for the Google Mobile Ads SDK's internal signal callback.
package com.google.android.gms.ads.nonagon.signalgeneration;

public interface v_2 {
    void a(String error);
}
