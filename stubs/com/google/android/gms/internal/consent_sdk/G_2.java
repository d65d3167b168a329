// Stand-in for the consent SDK's internal link to analytics consent: the reflection state and context.
package com.google.android.gms.internal.consent_sdk;

import android.content.Context;

import java.util.concurrent.atomic.AtomicReference;

public class G_2 {
    public final State a = new State();
    public Context b;

    public static class State {
        public Context a;
        public final AtomicReference<Object> b = new AtomicReference<>();
        public final AtomicReference<Object> c = new AtomicReference<>();
        public final AtomicReference<Object> d = new AtomicReference<>();
        public final AtomicReference<Object> e = new AtomicReference<>();
        public final AtomicReference<Object> f = new AtomicReference<>();
        public final AtomicReference<Object> g = new AtomicReference<>();
    }
}
