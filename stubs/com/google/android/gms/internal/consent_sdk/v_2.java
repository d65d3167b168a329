// Stand-in for the consent SDK's internal key split: the preferences file (productId) and key (productType);
// c checks that a dependency is there.
package com.google.android.gms.internal.consent_sdk;

import android.content.Context;

import java.util.Objects;

public class v_2 {
    public final String productId;
    public final String productType;

    public v_2(String productId, String productType) {
        this.productId = productId;
        this.productType = productType;
    }

    /** Keys live in the default preferences; an empty key has no place. */
    public static v_2 a(Context context, String key) {
        return key.isEmpty() ? null : new v_2(context.getPackageName() + "_preferences", key);
    }

    public static void c(Object dependency) {
        Objects.requireNonNull(dependency);
    }
}
