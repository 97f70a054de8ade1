package unnamed;

/**
 * Resource ids that its callers name, as R holds them.
 */
public final class MediaStyles {

    public static final int DEFAULT = R.attr.tweetMediaViewStyle;

    private MediaStyles() {
    }
}
