package unnamed;

import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

/**
 * Questions about a post's media entities: which kinds it holds, its first and last, the one with a
 * given id, and the tags on them.
 */
public final class MediaEntityUtils {

    private MediaEntityUtils() {
    }

    public static boolean hasPhoto(List<ActionEntity> media) {
        return (TweetFlags.fromMedia(media) & TweetFlags.HAS_PHOTO) != 0;
    }

    public static boolean hasVideo(List<ActionEntity> media) {
        return (TweetFlags.fromMedia(media) & TweetFlags.HAS_VIDEO) != 0;
    }

    public static boolean hasGif(List<ActionEntity> media) {
        return (TweetFlags.fromMedia(media) & TweetFlags.HAS_GIF) != 0;
    }

    /** A video or a GIF, the media that plays. */
    public static boolean hasVideoEntity(List<ActionEntity> media) {
        return (TweetFlags.fromMedia(media) & (TweetFlags.HAS_VIDEO | TweetFlags.HAS_GIF)) != 0;
    }

    /** Any media of a known kind. */
    public static boolean hasMediaEntity(List<ActionEntity> media) {
        return TweetFlags.fromMedia(media) != 0;
    }

    public static ActionEntity getFirst(List<ActionEntity> media) {
        return media.isEmpty() ? null : media.get(0);
    }

    public static ActionEntity getLast(List<ActionEntity> media) {
        return media.isEmpty() ? null : media.get(media.size() - 1);
    }

    /** The media entity whose id is the given one (as text), or null. */
    public static ActionEntity findByType(List<ActionEntity> media, String id) {
        for (ActionEntity entity : media) {
            if (String.valueOf(entity.mediaId).equals(id)) {
                return entity;
            }
        }
        return null;
    }

    /** The tags of all the media, each once, in order. */
    public static Set<EntityTag> collectTags(List<ActionEntity> media) {
        Set<EntityTag> tags = new LinkedHashSet<>();
        for (ActionEntity entity : media) {
            tags.addAll(entity.entries);
        }
        return tags;
    }

    public static boolean hasEntries(List<?> entries) {
        return entries != null && !entries.isEmpty();
    }
}
