package unnamed;

/**
 * Result of an action performed on a Tweet.
 */

public class TweetUpdateResult {
    /**
     * Shared placeholder with tweet id -1 and every flag false, so isSuccess reports false.
     */
    public static final TweetUpdateResult UNKNOWN = new TweetUpdateResult(-1, false, false, false);

    /**
     * The ID of the Tweet on which an action was performed
     */
    private final long tweetId;

    /**
     * If the action was saved to the Database
     */
    private final boolean databaseUpdated;

    /**
     * If the action succeeded
     */
    private final boolean success;

    /**
     * If the tweet has been moderated
     */
    private final boolean moderated;

    /**
     * Each flag is stored as given. No combination of them is enforced.
     */
    public TweetUpdateResult(long tweetId, boolean databaseUpdated, boolean success, boolean moderated) {
        this.tweetId = tweetId;
        this.databaseUpdated = databaseUpdated;
        this.success = success;
        this.moderated = moderated;
    }

    public long getTweetId() {
        return tweetId;
    }

    public boolean isModerated() {
        return moderated;
    }

    public boolean isSuccess() {
        return success;
    }

    public boolean isDatabaseUpdated() {
        return databaseUpdated;
    }

    @Override
    public String toString() {
        // Yields e.g. "Tweet ID: 5, Database Updated: true, Success: true, Moderated: false".
        return "Tweet ID: "+tweetId + ", Database Updated: "+ databaseUpdated+", Success: "+success+", Moderated: "+moderated;
    }
}
