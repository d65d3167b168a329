/*
 * Gathers a notification's settings in public fields and a plain Notification, then build copies
 * them into a NotificationCompat.Builder for the channel given at construction. Flags and audio
 * attributes are not handed to the compat builder, so they are copied onto the built notification
 * afterwards. Set fields, flags and style first, then call build.
 */
package notification;

import android.app.Notification;
import android.content.Context;

import androidx.core.app.NotificationCompat;

/**
 * A notification built from the fields its caller sets, handed on to NotificationCompat.Builder.
 */
public final class NotificationBuilder {
    private static final int MAX_LENGTH = 5 * 1024;

    public final Notification notification = new Notification();
    public int color;
    public CharSequence contentTitle;
    public CharSequence contentText;
    public CharSequence tickerText;
    public int priority;
    private final Context context;
    private final String channelId;
    private BigTextNotificationStyle style;

    public NotificationBuilder(Context context, String channelId) {
        this.context = context;
        this.channelId = channelId;
    }

    /** Long texts are cut to 5120 characters. */
    public static CharSequence limitLength(CharSequence text) {
        // Null and texts of at most 5120 characters come back unchanged; a 6000-character text
        // becomes its first 5120 characters.
        return text != null && text.length() > MAX_LENGTH ? text.subSequence(0, MAX_LENGTH) : text;
    }

    public void setFlag(int mask, boolean value) {
        // Sets or clears every bit of mask: with flags 0b0101, setFlag(0b0100, false) leaves
        // 0b0001 and setFlag(0b0010, true) gives 0b0111.
        notification.flags = value ? notification.flags | mask : notification.flags & ~mask;
    }

    public void setStyle(BigTextNotificationStyle style) {
        this.style = style;
    }

    public Notification build() {
        NotificationCompat.Builder builder = new NotificationCompat.Builder(context, channelId)
                .setSmallIcon(notification.icon)
                .setColor(color)
                .setContentTitle(contentTitle)
                .setContentText(contentText)
                .setTicker(tickerText)
                .setPriority(priority)
                .setSound(notification.sound);
        // Only a non-null style passed to setStyle adds the big-text layout.
        if (style != null) {
            builder.setStyle(new NotificationCompat.BigTextStyle().bigText(style.bigText));
        }
        Notification built = builder.build();
        // OR keeps the flags the compat builder set itself and adds the ones from setFlag.
        built.flags |= notification.flags;
        built.audioAttributes = notification.audioAttributes;
        return built;
    }
}
