// Stand-in for the measurement SDK's internal event name tables; the stand-in maps no names.
package analytics;

public final class EventNames {
    public static final String[] internalNames = {};
    public static final String[] publicNames = {};

    /** The name in the second table at the place of name in the first, or null if it is not there. */
    public static String map(String name, String[] from, String[] to) {
        for (int i = 0; i < Math.min(from.length, to.length); i++) {
            if (from[i].equals(name)) {
                return to[i];
            }
        }
        return null;
    }
}
