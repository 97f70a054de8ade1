package unnamed;

/**
 * The bits of a post's flags that follow from its media and its card. They stay clear of the bits
 * that the post sets itself (16, 64, 8192, 262144, 1048576) and of those that its readers test (1, 4,
 * 8).
 */
public final class TweetFlags {
    public static final int HAS_PHOTO = 0x2;
    public static final int HAS_VIDEO = 0x20;
    public static final int HAS_GIF = 0x80;
    public static final int HAS_CARD = 0x100;

    private TweetFlags() {
    }

    /** The card bit, with the video or GIF bit when the card plays one. */
    public static int fromCard(CardData3 card) {
        int flags = HAS_CARD;
        if (card.isVideo()) {
            flags |= HAS_VIDEO;
        }
        if (card.isGif()) {
            flags |= HAS_GIF;
        }
        return flags;
    }

    /** A bit for each kind of media among the post's media entities. */
    public static int fromMedia(Iterable<ActionEntity> media) {
        int flags = 0;
        for (ActionEntity entity : media) {
            if (entity.mediaType == ActionEntity.MediaType.IMAGE) {
                flags |= HAS_PHOTO;
            } else if (entity.mediaType == ActionEntity.MediaType.VIDEO) {
                flags |= HAS_VIDEO;
            } else if (entity.mediaType == ActionEntity.MediaType.ANIMATED_GIF) {
                flags |= HAS_GIF;
            }
        }
        return flags;
    }
}
