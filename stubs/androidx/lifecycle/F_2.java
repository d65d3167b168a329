// Stand-in for the lifecycle library's extras keys; e is the view model key.
package androidx.lifecycle;

public final class F_2 {
    public static final Object e = new Object();
}
