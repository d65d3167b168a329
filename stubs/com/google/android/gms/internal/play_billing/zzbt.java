// Stand-in for Google Play Billing's internal immutable list helper.
package com.google.android.gms.internal.play_billing;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.List;

public final class zzbt {
    /** An unmodifiable copy. */
    public static <T> List<T> k(Collection<T> items) {
        return Collections.unmodifiableList(new ArrayList<>(items));
    }

    /** The empty list. */
    public static <T> List<T> l() {
        return Collections.emptyList();
    }
}
