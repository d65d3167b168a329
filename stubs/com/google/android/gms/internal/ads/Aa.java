// Stand-in for the Google Mobile Ads SDK's adapter creator stub: W3 wraps a binder as an adapter creator.
package com.google.android.gms.internal.ads;

import android.os.IBinder;

public abstract class Aa {
    public static Ca W3(IBinder binder) {
        return binder == null ? null : () -> binder;
    }
}
