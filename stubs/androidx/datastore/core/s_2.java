// Stand-in for DataStore's State (datastore-core is not on the classpath): its version.
package androidx.datastore.core;

public abstract class s_2 {
    public int a;
}
