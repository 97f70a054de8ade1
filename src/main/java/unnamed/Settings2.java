/*
 * Holds one TweetDraft in a public final field and is created only through its Builder. setConfig
 * stores the draft, and createInstance hands the builder to the private constructor, which copies
 * that reference. A later setConfig call therefore does not change an already built instance.
 */
package unnamed;

public class Settings2 implements ModeratedTweet {
    public final TweetDraft config;

    private Settings2(Settings2.Builder builder) {
        this.config = Settings2.Builder.getConfig(builder);
    }

    public static final class Builder extends ObjectBuilder<Settings2> implements ModeratedTweet.Builder {
        private TweetDraft config;

        static TweetDraft getConfig(Settings2.Builder builder) {
            return builder.config;
        }

        @Override
        protected Settings2 createInstance() {
            return new Settings2(this);
        }

        public Settings2.Builder setConfig(TweetDraft tweetDraft) {
            this.config = tweetDraft;
            return this;
        }
    }
}
