// Stand-in for the Google Mobile Ads SDK's internal cached signal: its expiry time.
package com.google.android.gms.ads.nonagon.signalgeneration;

public class G_2 {
    public long c;
}
