/*
 * Drives FirebaseRemoteMessagingService through Robolectric with the intents that carry messages
 * and tokens, and checks what it leaves behind. deliver clears all notifications, starts the
 * service and returns the notification posted under id 1053. assertShown then checks that
 * notification's channel, texts, icon, colour and auto-cancel flag. A new token is checked by the
 * log line it writes.
 */
package com.veldarix.einbuergerungstest.services;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;

import com.veldarix.einbuergerungstest.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class FirebaseRemoteMessagingServiceTest {

    /** Delivers one message, as the platform does, and returns the notification it left (or null). */
    private static Notification deliver(String... extras) {
        Context context = RuntimeEnvironment.getApplication();
        NotificationManager manager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        // Without this, a notification left by an earlier call could be returned for a delivery
        // that posted none.
        manager.cancelAll();
        Intent intent = new Intent("com.google.android.c2dm.intent.RECEIVE");
        // Extras come as key, value pairs; an odd count throws ArrayIndexOutOfBoundsException at
        // the missing value.
        for (int i = 0; i < extras.length; i += 2) {
            intent.putExtra(extras[i], extras[i + 1]);
        }
        Robolectric.buildService(FirebaseRemoteMessagingService.class, intent).create().startCommand(0, 1);
        return shadowOf(manager).getNotification(1053);
    }

    private static void assertShown(Notification notification, String title, String text) {
        Context context = RuntimeEnvironment.getApplication();
        assertNotNull(notification);
        String channel = context.getString(R.string.default_notification_channel_id);
        assertEquals(channel, notification.getChannelId());
        // The channel must also be registered with the NotificationManager, so a delivery has to
        // create it.
        assertNotNull(context.getSystemService(NotificationManager.class).getNotificationChannel(channel));
        assertEquals(title, notification.extras.getCharSequence(Notification.EXTRA_TITLE).toString());
        assertEquals(text, notification.extras.getCharSequence(Notification.EXTRA_TEXT).toString());
        // The big text must equal the body too, so the whole body is expected in the expanded view
        // as well.
        assertEquals(text, notification.extras.getCharSequence(Notification.EXTRA_BIG_TEXT).toString());
        assertEquals(R.drawable.ic_stat_ic_notification, notification.getSmallIcon().getResId());
        assertEquals(context.getColor(R.color.colorPrimary), notification.color);
        assertTrue((notification.flags & Notification.FLAG_AUTO_CANCEL) != 0);
    }

    @Test
    public void messagesBecomeNotificationsAndOthersAreDropped() {
        assertShown(deliver("gcm.notification.title", "News", "gcm.notification.body", "A new catalog"), "News", "A new catalog");
        // Both the gcm.notification.* keys and the gcm.n.* keys with gcm.n.e set to 1 must give a
        // notification; the same title without gcm.n.e, next to a data key, must give none.
        assertShown(deliver("gcm.n.e", "1", "gcm.n.title", "Reminder", "gcm.n.body", "Practise today"), "Reminder", "Practise today");
        assertNull(deliver("gcm.n.title", "Reminder", "score", "3"));

        Intent token = new Intent("com.google.firebase.messaging.NEW_TOKEN").putExtra("token", "t-42");
        Robolectric.buildService(FirebaseRemoteMessagingService.class, token).create().startCommand(0, 1);
        // get(0) reads the first log under this tag, so the three deliveries above must log
        // nothing under it.
        assertTrue(ShadowLog.getLogsForTag("FirebaseRemoteMessaging").get(0).msg.endsWith("t-42"));
    }
}
