/*
 * Extracts display strings from media items, broadcasts, name info and tweets. entryText picks the
 * source by item type: type 1 reads the broadcast's video URL and type 3 reads the name text. A
 * missing source, or any other type such as 2, yields null.
 */
package unnamed;

public final class ConversationTextHelper {
    public static String tweetText(Broadcast broadcast) {
        return broadcast.getVideoUrl();
    }

    public static String entryText(MediaItem mediaItem) {
        int i = mediaItem.type;
        // For example, a type 1 item with a null broadcast returns null rather than calling
        // tweetText.
        if (i == 1) {
            Broadcast broadcast = mediaItem.broadcast;
            if (broadcast != null) {
                return tweetText(broadcast);
            }
            return null;
        } else if (i != 3) {
            return null;
        } else {
            NameInfo nameInfo = mediaItem.nameInfo;
            if (nameInfo != null) {
                return nameText(nameInfo);
            }
            return null;
        }
    }

    public static String nameText(NameInfo nameInfo) {
        return nameInfo.text;
    }

    public static String statusText(Tweet2 tweet) {
        return tweet.getIdString();
    }
}
