// Stand-in for DataStore's UnInitialized state: the one instance (INSTANCE).
package androidx.datastore.core;

public final class UnInitialized extends State {
    public static final UnInitialized INSTANCE = new UnInitialized();
}
