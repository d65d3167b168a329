// Stand-in for a Play services class whose static field (a_2) a remote call reads.
package Z1;

public final class b_2 {
    public static final Object a_2 = new Object();
}
