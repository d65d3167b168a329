// Stand-in for the preferences datastore's Value message: its default instance.
package app.datastore.proto;

public final class PreferenceValue {
    private static final PreferenceValue DEFAULT_INSTANCE = new PreferenceValue();

    public static PreferenceValue getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }
}
