// Stand-in for the Google Mobile Ads SDK's internal signal listener: hears a signal or an error (x1).
package com.google.android.gms.internal.ads;

public interface Xi {
    void x1(Object outcome);
}
