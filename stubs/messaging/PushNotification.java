// Stand-in for Firebase Messaging's RemoteMessage.Notification: title and body.
package messaging;

import listeners.PreferenceChangeListener;

public class PushNotification {
    public final Object title;
    public final Object body;

    public PushNotification(PreferenceChangeListener params) {
        this.title = params.getString("title");
        this.body = params.getString("body");
    }
}
