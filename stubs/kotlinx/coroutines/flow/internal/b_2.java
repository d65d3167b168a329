// Stand-in for kotlinx.coroutines' NULL marker, which a state flow holds in place of null.
package kotlinx.coroutines.flow.internal;

public final class b_2 {
    public static final Object b = new Object();
}
