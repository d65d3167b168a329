// Stand-in for the Google Mobile Ads SDK's internal future callback: success (p) or failure (r).
package com.google.android.gms.internal.ads;

public interface Jv {
    void p(Object result);

    void r(Throwable error);
}
