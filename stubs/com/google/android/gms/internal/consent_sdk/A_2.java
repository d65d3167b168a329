// Stand-in for the consent SDK's internal caching provider: asks its provider once and keeps the answer.
package com.google.android.gms.internal.consent_sdk;

import java.util.function.Supplier;

public class A_2 {
    private final Supplier<?> provider;
    private Object value;

    private A_2(Supplier<?> provider) {
        this.provider = provider;
    }

    public static A_2 b(Supplier<?> provider) {
        return new A_2(provider);
    }

    public synchronized Object a_3() {
        if (value == null) {
            value = provider.get();
        }
        return value;
    }
}
