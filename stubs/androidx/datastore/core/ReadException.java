// Stand-in for DataStore's ReadException state.
package androidx.datastore.core;

public class ReadException extends State {
}
