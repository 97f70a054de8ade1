package unnamed;

import java.util.List;

/**
 * A post as an item of a timeline: the post, the promoted content it came with and its card's name;
 * its scribe component is the one of its client-event info.
 */
public class PromotedTweet extends TimelineItem6 {
    public final Tweet2 tweet;
    public final PromotedTweetInfo metadata;
    public final String cardName;

    protected PromotedTweet(Builder builder) {
        super(builder);
        this.tweet = builder.tweet;
        this.metadata = builder.metadata;
        this.cardName = builder.cardName;
    }

    public Tweet2 getTweet() {
        return tweet;
    }

    /** The scribe component of the item, or null where the timeline gave none. */
    public String getComponent() {
        return clientEventInfo != null ? clientEventInfo.component : null;
    }

    @Override
    public void collectIds(List<Long> tweetIds, List<Long> userIds, List<Long> otherIds) {
        tweetIds.add(tweet.getTweetId());
    }

    public static class Builder extends TimelineItem6.Builder<PromotedTweet, Builder> {
        Tweet2 tweet;
        PromotedTweetInfo metadata;
        String cardName;

        public Builder(long itemId) {
            super(itemId);
        }

        public Builder setTweet(Tweet2 tweet) {
            this.tweet = tweet;
            return this;
        }

        public Builder setMetadata(PromotedTweetInfo metadata) {
            this.metadata = metadata;
            return this;
        }

        public Builder setCardName(String cardName) {
            this.cardName = cardName;
            return this;
        }

        @Override
        public boolean isValid() {
            return tweet != null;
        }

        @Override
        protected PromotedTweet build() {
            return new PromotedTweet(this);
        }
    }
}
