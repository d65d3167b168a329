// Stand-in for DataStore's Data state.
package androidx.datastore.core;

public class Data extends State {
}
