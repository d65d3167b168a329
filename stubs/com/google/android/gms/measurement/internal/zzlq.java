// Stand-in for the measurement SDK's internal upload results, each with its code.
package com.google.android.gms.measurement.internal;

public enum zzlq {
    SUCCESS(1),
    BACKOFF(2),
    FAILURE(3);

    private final int code;

    zzlq(int code) {
        this.code = code;
    }

    public int a() {
        return code;
    }
}
