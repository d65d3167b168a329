// Stand-in for the measurement SDK's internal platform module.
package com.google.android.gms.internal.measurement;

public class b0_2 {
    public static final b0_2 a = new b0_2();
}
