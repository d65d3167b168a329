// Stand-in for the measurement SDK's feature flags.
package measurement;

public enum Flags {
    BUNDLE_ARRAYS
}
