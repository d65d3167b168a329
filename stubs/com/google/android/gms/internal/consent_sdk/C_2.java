// Stand-in for the consent SDK's internal instance provider: gives the instance it holds.
package com.google.android.gms.internal.consent_sdk;

import java.util.function.Supplier;

public class C_2 implements Supplier<Object> {
    public final Object c;

    public C_2(Object instance) {
        this.c = instance;
    }

    @Override
    public Object get() {
        return c;
    }
}
