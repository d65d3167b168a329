// Stand-in for the measurement SDK's internal consent types.
package com.google.android.gms.measurement.internal;

public enum zzjj {
    AD_STORAGE,
    ANALYTICS_STORAGE
}
