/*
 * Drawable resource ids of the notification icons, one per notification kind, as R holds them, so
 * that callers name an icon by its kind.
 */
package unnamed;

/**
 * Resource ids that its callers name, as R holds them.
 */
public final class NotificationTypeIds {

    public static final int FAVORITE = R.drawable.notification_favorite;
    public static final int FOLLOW = R.drawable.notification_follow;
    public static final int MENTION = R.drawable.notification_mention;
    public static final int MESSAGE = R.drawable.notification_message;
    public static final int REPLY = R.drawable.notification_reply;
    public static final int RETWEET = R.drawable.notification_retweet;
    public static final int TWITTER = R.drawable.notification_twitter;

    private NotificationTypeIds() {
    }
}
