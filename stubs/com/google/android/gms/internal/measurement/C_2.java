// Stand-in for the measurement SDK's internal event evaluator: the stand-in has no rules, so it applies
// none and leaves every event as it is.
package com.google.android.gms.internal.measurement;

import mapper.ResultConverter;

public class C_2 {
    public final ResultConverter c = new ResultConverter();

    public boolean a(b_2 event) throws zzd {
        return false;
    }
}
