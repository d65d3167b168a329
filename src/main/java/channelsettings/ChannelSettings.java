/*
 * Sets a notification channel's options in three groups: it does not override Do Not Disturb, it
 * vibrates, and it lights in blue. Each method changes only its own settings.
 */
package channelsettings;

import android.app.NotificationChannel;
import android.graphics.Color;

/**
 * How the app's notification channel behaves and looks.
 */
public final class ChannelSettings {

    public static void applyBase(NotificationChannel channel) {
        channel.setBypassDnd(false);
    }

    public static void applyBehaviour(NotificationChannel channel) {
        channel.enableVibration(true);
    }

    public static void applyAppearance(NotificationChannel channel) {
        channel.enableLights(true);
        channel.setLightColor(Color.BLUE);
    }
}
