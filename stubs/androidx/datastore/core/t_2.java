// Stand-in for DataStore's UnInitialized state: the one instance (b).
package androidx.datastore.core;

public final class t_2 extends s_2 {
    public static final t_2 b = new t_2();
}
