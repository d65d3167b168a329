// Stand-in for Firebase Messaging's NotificationParams: the notification keys of a message's data.
package com.google.firebase.messaging;

import android.os.Bundle;

public final class NotificationParams {
    public final Bundle data;

    public NotificationParams(Bundle data) {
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
