// Stand-in for the measurement SDK's internal script value; m is the undefined value.
package com.google.android.gms.internal.measurement;

public interface n_2 {
    n_2 m = new n_2() {
    };
}
