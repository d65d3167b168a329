/*
 * Builds a channel at default importance whose id comes from the default_notification_channel_id
 * resource. Badges and public lockscreen visibility are applied by the two separate calls. create
 * reads the context through BaseApplication.contextRef, so that reference must be set before
 * create runs.
 */
package notifications;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.Context;

import com.veldarix.einbuergerungstest.R;
import com.veldarix.einbuergerungstest.application.BaseApplication;

/**
 * The app's notification channel, the one that push messages use.
 */
public final class ChannelFactory {

    public static NotificationChannel create(String name, String description) {
        Context context = (Context) BaseApplication.contextRef.get();
        NotificationChannel channel = new NotificationChannel(context.getString(R.string.default_notification_channel_id),
                name, NotificationManager.IMPORTANCE_DEFAULT);
        channel.setDescription(description);
        return channel;
    }

    public static void applyDefaults(NotificationChannel channel) {
        channel.setShowBadge(true);
    }

    public static void applyOverrides(NotificationChannel channel) {
        channel.setLockscreenVisibility(Notification.VISIBILITY_PUBLIC);
    }
}
