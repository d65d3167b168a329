// Stand-in for the Play services Objects helper: equal() hands on to java.util.Objects.
package util;

import java.util.Objects;

public final class ObjectsCompat {
    public static boolean equal(Object a, Object b) {
        return Objects.equals(a, b);
    }
}
