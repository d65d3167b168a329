// Stand-in for the measurement SDK's internal flag registry check.
package com.google.android.gms.internal.measurement;

public class v3_2 {
    public static void a() {
    }
}
