package notification;

/**
 * The long text of an expanded notification.
 */
public final class BigTextNotificationStyle {
    /**
     * This may be null; NotificationBuilder hands it to BigTextStyle as it is.
     */
    public CharSequence bigText;
}
