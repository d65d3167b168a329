// Stand-in for the Play services precondition checks.
package util;

import app.billing.MultiStore;

public final class Preconditions {
    public static void requireScope(MultiStore scope) {
        if (scope == null) {
            throw new NullPointerException("scope");
        }
    }

    public static void checkArgument(String message, boolean condition) {
        if (!condition) {
            throw new IllegalArgumentException(message);
        }
    }
}
