package unnamed;

/**
 * Resource ids that its callers name, as R holds them.
 */
public final class TweetViewLayouts {

    public static final int tweet_collab_header = R.layout.tweet_collab_header;

    private TweetViewLayouts() {
    }
}
