// Stand-in for the consent SDK's internal form loader: the component holder's provider, the form it has
// loaded and the form resources.
package com.google.android.gms.internal.consent_sdk;

import java.util.concurrent.Executor;
import java.util.concurrent.atomic.AtomicReference;

public class j_2 {
    public A_2 a;
    public final AtomicReference<Object> b = new AtomicReference<>();
    public final AtomicReference<k_2> c = new AtomicReference<>();

    public j_2(C1.e_2 source, Executor executor) {
    }
}
