// Stand-in for the Google Mobile Ads SDK's internal generated signal.
package com.google.android.gms.ads.nonagon.signalgeneration;

public class r_2 {
}
