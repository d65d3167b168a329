// Stand-in for Kotlin's KClass to Java class mapping.
package reflection;

import kotlin.jvm.internal.b_2;

public final class JvmClasses {
    public static Class<?> javaClassOf(b_2 kClass) {
        return kClass.jClass;
    }
}
