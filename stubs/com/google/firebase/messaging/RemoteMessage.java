// Stand-in for Firebase Messaging's RemoteMessage: the data of a message, and its notification part when
// it has one ("gcm.notification.title" or "gcm.notification.body").
package com.google.firebase.messaging;

import android.os.Bundle;

public class RemoteMessage {
    public final Bundle data;
    public Notification notification;

    public RemoteMessage(Bundle data) {
        this.data = data;
        // Firebase instead builds it when NotificationParams.isNotification holds.
        if (data.containsKey("gcm.notification.title") || data.containsKey("gcm.notification.body")) {
            notification = new Notification(new NotificationParams(data));
        }
    }

    /** The notification part: title and body. */
    public static class Notification {
        public final Object title;
        public final Object body;

        public Notification(NotificationParams params) {
            this.title = params.getString("title");
            this.body = params.getString("body");
        }
    }
}
