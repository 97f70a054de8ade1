/*
 * Exposes a tweet's id both as a key string and as a LongLocation timeout value.
 */
package unnamed;

public class KeyedValueSource
        implements KeyedSource {

    private final Tweet2 tweet;

    public KeyedValueSource(
            final Tweet2 tweet) {
        this.tweet = tweet;
    }

    @Override
    public String getKey() {
        return TweetIds.getIdString(tweet);
    }

    @Override
    public ParcelableLabeled getTimeout() {

        // A raw id of -1 yields the shared NULL_INSTANCE instead of a LongLocation.
        if (TweetIds.getRawId(tweet) != -1) {

            return new LongLocation(TweetIds.getRawId(tweet));
        }
        return ParcelableLabeled.NULL_INSTANCE;
    }
}
