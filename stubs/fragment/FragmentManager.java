// Stand-in for AndroidX's fragment manager: its fragment store.
package fragment;

import android.util.Log;

import app.data.mapper.ComponentHolder;

public class FragmentManager {
    public final ComponentHolder fragmentStore = new ComponentHolder(5);

    public static boolean isLoggingEnabled(int level) {
        // Reads only the platform log level, unlike AndroidX, where enabled debug logging also
        // turns it on.
        return Log.isLoggable("FragmentManager", level);
    }
}
