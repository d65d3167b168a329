// Stand-in for DataStore's Data state.
package androidx.datastore.core;

public class b_2 extends s_2 {
}
