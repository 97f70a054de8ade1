/*
 * A timeline track spec carrying a timestamp and a user reference. It is built through its builder
 * and written and read by the nested serializer. The builder counts as valid only once a user is
 * set. build hands the builder to the private constructor, which copies both fields through static
 * accessors. The serializer writes the base fields first, then the timestamp and the user, and
 * reads them back in the same order, so the two methods must stay in step.
 */
package unnamed;

import java.io.IOException;

/**
 * A track spec for a tweet, with a timestamp and a tweet reference.
 */
public class SyncedTweet extends TrackSpec {

    public static final Serializer2<SyncedTweet> CODEC = new SyncedTweetSerializer();

    public final long timestampMillis;

    public final TwitterUser userRef;

    private SyncedTweet(SyncedTweetBuilder builder) {
        super(builder);
        timestampMillis = SyncedTweetBuilder.getTimestamp(builder);
        userRef = SyncedTweetBuilder.getUser(builder);
    }

    /** Compares the base fields, the timestamp and the tweet reference. */
    private boolean equalsFields(SyncedTweet other) {
        // After the base fields and the timestamp, user references are compared through matches
        // rather than equals.
        return super.equals(other) &&
                this.timestampMillis == other.timestampMillis &&
                this.userRef.matches(other.userRef);
    }

    @Override
    public boolean equals(Object obj) {
        // Identity short-circuits the check, and a subclass instance also passes the instanceof
        // test.
        return this == obj || (obj instanceof SyncedTweet && equalsFields((SyncedTweet) obj));
    }

    @Override
    public TimelineItemType getItemType() {
        return TimelineItemType.TWEET;
    }

    @Override
    public int hashCode() {
        // Combines the base hash with the timestamp and user reference, the same fields equals
        // looks at.
        return HashCodes.hash(
                super.hashCode(),
                timestampMillis,
                userRef
        );
    }

    public static final class SyncedTweetBuilder extends TrackSpec.TrackSpecBuilder<SyncedTweet, SyncedTweetBuilder> {
        private long timestamp;
        private TwitterUser user;

        static TwitterUser getUser(SyncedTweetBuilder builder) {
            return builder.user;
        }

        static long getTimestamp(SyncedTweetBuilder builder) {
            return builder.timestamp;
        }

        @Override
        public boolean isValidBase() {
            // Only the user is required; an unset timestamp stays 0.
            return user != null;
        }

        @Override
        protected SyncedTweet build() {
            return new SyncedTweet(this);
        }

        public SyncedTweetBuilder setUser(TwitterUser tweet) {
            this.user = tweet;
            return this;
        }

        public SyncedTweetBuilder setTimestamp(long timestamp) {
            this.timestamp = timestamp;
            return this;
        }
    }

    public static class SyncedTweetSerializer extends TrackSpec.TrackSpecSerializer<SyncedTweet, SyncedTweetBuilder> {
        @Override
        protected SyncedTweetBuilder newBuilder() {
            return new SyncedTweetBuilder();
        }

        @Override
        protected void deserializeFields(Input input, SyncedTweetBuilder builder, int version) throws IOException, ClassNotFoundException {
            // Base fields are read first, and only they receive the version. The timestamp and
            // user follow in the order serializeFields writes them.
            super.deserializeFields(input, builder, version);
            builder
                .setTimestamp(input.readLong())
                .setUser(input.readObject(TwitterUser.SERIALIZER));
        }

        @Override
        public void serializeFields(Output output, SyncedTweet syncedTweetItem) throws IOException {
            super.serializeFields(output, syncedTweetItem);
            // Written after the base fields, timestamp before user, matching deserializeFields.
            output
                .writeLong(syncedTweetItem.timestampMillis)
                .writeObject(syncedTweetItem.userRef, TwitterUser.SERIALIZER);
        }
    }
}
