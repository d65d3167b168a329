// Stand-in for the measurement SDK's internal script value: the require function.
package com.google.android.gms.internal.measurement;

public class X3_2 implements n_2 {
    public final i2_2 modules;

    public X3_2(i2_2 modules) {
        this.modules = modules;
    }
}
