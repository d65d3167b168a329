/*
 * Turns incoming Firebase Cloud Messaging messages into a system notification. onMessageReceived
 * fills in a notification from the data payload when the message arrived without one; if there is
 * still none, the message is dropped. Otherwise it builds a notification with the default channel,
 * the icon and color, the title and body, the default sound and, on newer versions, a big-text
 * style, and then posts it. onNewToken only logs the refreshed token.
 */
package com.veldarix.einbuergerungstest.services;

import notification.AudioAttributesHelper;
import notification.BigTextNotificationStyle;
import notification.NotificationBuilder;

import content.ContextColors;

import com.google.firebase.messaging.NotificationParams;
import com.google.firebase.messaging.RemoteMessage;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.media.AudioAttributes;
import android.media.RingtoneManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;

import com.google.firebase.messaging.FirebaseMessagingService;
import com.veldarix.einbuergerungstest.R;

public class FirebaseRemoteMessagingService
        extends FirebaseMessagingService {

    @Override
    public final void onMessageReceived(RemoteMessage message) {
        Bundle data = message.data;
        // Data-only messages that NotificationParams recognises get a notification built
        // from their data.
        if (message.notification == null && NotificationParams.isNotification(data)) {
            // Writing back to message.notification lets the code below read one field, whatever
            // the notification's source.
            message.notification = new RemoteMessage.Notification(new NotificationParams(data));
        }

        RemoteMessage.Notification notification = message.notification;
        if (notification == null) {
            return;
        }

        // From Android 8.0, a notification posted to a channel id that has not been created is not
        // shown.
        String channelId = getString(R.string.default_notification_channel_id);

        String messageTitle = (String)notification.title;
        String messageBody = (String)notification.body;

        NotificationBuilder notificationBuilder = new NotificationBuilder(this, channelId);
        notificationBuilder.notification.icon = R.drawable.ic_stat_ic_notification;
        notificationBuilder.color = ContextColors.getColor(this, R.color.colorPrimary);
        notificationBuilder.contentTitle = NotificationBuilder.limitLength(messageTitle);
        notificationBuilder.contentText = NotificationBuilder.limitLength(messageBody);
        notificationBuilder.tickerText = NotificationBuilder.limitLength(messageTitle);
        notificationBuilder.priority = Notification.PRIORITY_DEFAULT;


        Uri defaultSoundUri = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION);

        Notification builderNotification = notificationBuilder.notification;
        builderNotification.sound = defaultSoundUri;
        // Routing follows the audio attributes set next.
        builderNotification.audioStreamType = Notification.STREAM_DEFAULT;
        builderNotification.audioAttributes = AudioAttributesHelper.build(AudioAttributesHelper.setUsage(AudioAttributesHelper.setContentType(AudioAttributesHelper.newBuilder(), AudioAttributes.CONTENT_TYPE_SONIFICATION), AudioAttributes.USAGE_NOTIFICATION));
        notificationBuilder.setFlag(Notification.FLAG_ONGOING_EVENT, false);
        notificationBuilder.setFlag(Notification.FLAG_ONLY_ALERT_ONCE, true);
        notificationBuilder.setFlag(Notification.FLAG_AUTO_CANCEL, true);

        // The big-text style, which shows the full body when expanded, is set only from API 26 on;
        // older versions show just the collapsed text.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            BigTextNotificationStyle inbox = new BigTextNotificationStyle();
            inbox.bigText = NotificationBuilder.limitLength(messageBody);
            notificationBuilder.setStyle(inbox);
        }

        NotificationManager notificationManager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
        // The fixed id 1053 makes each new message replace the previous notification, and
        // FLAG_ONLY_ALERT_ONCE keeps that replacement silent while the old one is still showing.
        notificationManager.notify(1053, notificationBuilder.build());
    }

    @Override
    public final void onNewToken(String token) {
        Log.d("FirebaseRemoteMessaging", "onNewToken: Token refreshed: " + token);
    }

}
