/*
 * Holds one tweet id for a scribe item's retweet details, built through Builder and stored by
 * SERIALIZER as a single long.
 */
package unnamed;

import java.io.IOException;

/**
 * The retweet details of a scribe item ({@link ScribeItem#retweetDetails}): the id of the tweet that
 * is retweeted or quoted.
 */
public final class RetweetDetails {

    public static final Serializer2<RetweetDetails> SERIALIZER = new ObjectSerializer2<RetweetDetails>() {
        @Override
        protected RetweetDetails read(Input input, int version) throws IOException {
            // Rebuilds the details through the Builder from the one long that write stores;
            // version is not read, so every stored version decodes the same way.
            return new Builder().setRetweetingTweetId(input.readLong()).build();
        }

        @Override
        protected void write(Output output, RetweetDetails details) throws IOException {
            output.writeLong(details.retweetingTweetId);
        }
    };

    public final long retweetingTweetId;

    private RetweetDetails(Builder builder) {
        this.retweetingTweetId = builder.retweetingTweetId;
    }

    public static final class Builder {
        /**
         * Stays 0 when setRetweetingTweetId is never called, and build then makes details with id
         * 0.
         */
        private long retweetingTweetId;

        public Builder setRetweetingTweetId(long retweetingTweetId) {
            this.retweetingTweetId = retweetingTweetId;
            return this;
        }

        public RetweetDetails build() {
            return new RetweetDetails(this);
        }
    }
}
