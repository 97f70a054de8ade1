package unnamed;

/**
 * Reads the post out of a server's post result.
 */
public final class TweetResults {

    private TweetResults() {
    }

    /** The post itself when the result is one, else null (an unavailable post, a tombstone). */
    public static ApiTweet unwrap(ModeratedTweet result) {
        return result instanceof ApiTweet ? (ApiTweet) result : null;
    }
}
