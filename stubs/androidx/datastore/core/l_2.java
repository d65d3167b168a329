// Stand-in for DataStore's Final state.
package androidx.datastore.core;

public class l_2 extends s_2 {
}
