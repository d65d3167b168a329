// Stand-in for Kotlin's class reference: the Java class and an instance check.
package kotlin.jvm.internal;

public class b_2 {
    public final Class<?> jClass;

    public b_2(Class<?> jClass) {
        this.jClass = jClass;
    }

    public boolean c(Object value) {
        return jClass.isInstance(value);
    }
}
