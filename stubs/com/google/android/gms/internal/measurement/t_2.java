// Stand-in for the measurement SDK's internal script evaluator: evaluates nothing, a value is its own result.
package com.google.android.gms.internal.measurement;

import app.billing.MultiStore;

public class t_2 {
    public t_2(int kind) {
    }

    public n_2 c(MultiStore scope, n_2 value) {
        return value;
    }
}
