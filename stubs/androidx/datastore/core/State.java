// Stand-in for DataStore's State (datastore-core is not on the classpath): its version.
package androidx.datastore.core;

public abstract class State {
    public int version;
}
