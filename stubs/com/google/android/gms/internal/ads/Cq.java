// Stand-in for the Google Mobile Ads SDK's internal web message listener: its session service (u).
package com.google.android.gms.internal.ads;

public class Cq {
    public Object u;
}
