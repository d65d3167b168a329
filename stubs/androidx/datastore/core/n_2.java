// Stand-in for DataStore's ReadException state.
package androidx.datastore.core;

public class n_2 extends s_2 {
}
