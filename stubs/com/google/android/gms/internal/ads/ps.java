// Stand-in for the Google Mobile Ads SDK's internal ad session: a finishes it.
package com.google.android.gms.internal.ads;

public class ps {
    public boolean finished;

    public void a() {
        finished = true;
    }
}
