// Stand-in for DataStore's Final state.
package androidx.datastore.core;

public class Final extends State {
}
