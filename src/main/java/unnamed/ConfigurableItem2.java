/*
 * Timeline event that wraps one ItemConfig and exposes that config's tweet as its tweet list and
 * as its promoted info.
 */
package unnamed;

import java.util.List;

public final class ConfigurableItem2 extends EventBase implements EventBase.TweetListEvent, EventBase.PromotedEvent {
    public final ItemConfig params;

    public static final class Builder extends EventBase.Builder<ConfigurableItem2, Builder> {
        private ItemConfig config;

        static ItemConfig getConfig(Builder builder) {
            return builder.config;
        }

        @Override
        public ConfigurableItem2 build() {
            return new ConfigurableItem2(this, 33);
        }

        public Builder setConfig(ItemConfig config) {
            this.config = config;
            return this;
        }

        @Override
        public boolean isValid() {
            // A config is required on top of the base checks, because getTweets and
            // getPromotedInfo both dereference params.tweet and would throw NullPointerException
            // if params were null.
            return super.isValid() && config != null;
        }
    }

    @Override
    public List<ApiTweet> getTweets() {
        // A list built from the config's one tweet.
        return ActionList.of(params.tweet);
    }

    @Override
    public PromotedTweetInfo getPromotedInfo() {
        // Taken straight from the config's tweet, so it reflects that tweet's promoted data.
        return params.tweet.getPromotedInfo();
    }

    private ConfigurableItem2(Builder builder, int i) {
        super(builder, i);
        params = Builder.getConfig(builder);
    }
}
