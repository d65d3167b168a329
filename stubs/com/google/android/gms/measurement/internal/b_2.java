// Stand-in for the measurement SDK's internal identity: the app instance id in use.
package com.google.android.gms.measurement.internal;

import java.util.concurrent.atomic.AtomicReference;

public class b_2 {
    public final AtomicReference<String> z = new AtomicReference<>();
}
