// Stand-in for the Google Mobile Ads SDK's internal log: t logs an error.
package com.google.android.gms.internal.ads;

import android.util.Log;

public final class zr {
    public static void t(String message, Throwable error) {
        Log.e("Ads", message, error);
    }
}
