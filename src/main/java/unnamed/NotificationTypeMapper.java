/*
 * Maps a notification type name, matched case-insensitively, to an int id; null and unrecognized
 * names both give NotificationTypeIds.TWITTER.
 */
package unnamed;

import java.util.Locale;

public class NotificationTypeMapper {
    public static int fromTypeName(String typeName) {
        if (typeName == null) {
            return NotificationTypeIds.TWITTER;
        }
        // Locale.ENGLISH keeps upper-casing independent of the default locale, so names containing
        // i, such as mention, still match.
        String upperCase = typeName.toUpperCase(Locale.ENGLISH);
        switch (upperCase) {
            case "FAVORITE":
                return NotificationTypeIds.FAVORITE;
            case "MENTION":
                return NotificationTypeIds.MENTION;
            case "RETWEET":
                return NotificationTypeIds.RETWEET;
            case "REPLY":
                return NotificationTypeIds.REPLY;
            case "FOLLOW":
                return NotificationTypeIds.FOLLOW;
            case "MESSAGE":
                return NotificationTypeIds.MESSAGE;
            case "SPEAKER":
                // SPEAKER is the one id taken from ActionStringIds.
                return ActionStringIds.SPEAKER;
            case "TWITTER":
            default:
                return NotificationTypeIds.TWITTER;
        }
    }
}
