// Stand-in for the measurement SDK's internal module table.
package com.google.android.gms.internal.measurement;

import java.util.HashMap;

public class i2_2 {
    public final HashMap<String, Object> c = new HashMap<>();

    public i2_2(int kind) {
    }
}
