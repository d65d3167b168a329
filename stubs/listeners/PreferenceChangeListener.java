// Stand-in for the lifecycle library's MethodCallsLogger (the lifecycle methods already called, by name)
// and for Firebase Messaging's NotificationParams (the notification keys of a message's data).
package listeners;

import android.os.Bundle;

import java.util.HashMap;
import java.util.Map;

public final class PreferenceChangeListener {
    public final Map<String, Integer> calledMethods = new HashMap<>();
    public final Bundle data;

    public PreferenceChangeListener(Bundle data) {
        this.data = data;
    }

    /** The data asks to be shown as a notification ("gcm.n.e" or "gcm.notification.e" is "1"). */
    public static boolean isNotification(Bundle data) {
        return "1".equals(data.getString("gcm.n.e")) || "1".equals(data.getString("gcm.notification.e"));
    }

    /** A notification value, under "gcm.n." or the older "gcm.notification." prefix. */
    public String getString(String key) {
        String value = data.getString("gcm.n." + key);
        return value != null ? value : data.getString("gcm.notification." + key);
    }
}
