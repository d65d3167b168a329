// Stand-in for the Google Mobile Ads SDK's internal signal outcome: the signal and its kind.
package com.google.android.gms.internal.ads;

import com.google.android.gms.ads.nonagon.signalgeneration.r_2;

public class wt {
    public final r_2 signal;
    public final int kind;

    public wt(r_2 signal, int kind) {
        this.signal = signal;
        this.kind = kind;
    }
}
