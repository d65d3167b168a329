// Stand-in for Firebase Messaging's RemoteMessage: the data of a message, and its notification part when
// it has one ("gcm.notification.title" or "gcm.notification.body").
package messaging;

import android.os.Bundle;

import listeners.PreferenceChangeListener;

public class PushMessage {
    public final Bundle data;
    public PushNotification notification;

    public PushMessage(Bundle data) {
        this.data = data;
        if (data.containsKey("gcm.notification.title") || data.containsKey("gcm.notification.body")) {
            notification = new PushNotification(new PreferenceChangeListener(data));
        }
    }
}
