// Stand-in for the measurement SDK's internal upload types, each with its code.
package com.google.android.gms.measurement.internal;

public enum zzlr {
    GOOGLE_SIGNAL(1),
    GOOGLE_SIGNAL_PENDING(2);

    private final int code;

    zzlr(int code) {
        this.code = code;
    }

    public int a() {
        return code;
    }
}
