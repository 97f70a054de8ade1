/*
 * A value object describing a promoted-content event for logging, created only through its nested
 * builder. A builder starts from a card event type plus either a tweet id and optional source or a
 * PromotedTweetInfo, and chained setters fill in the rest. createInstance copies every builder
 * field into the final fields through static accessors, and validate may stamp the current time
 * when a feature switch is on. Logging decisions are delegated to EventStateHelper, and equality
 * and hashing cover all thirteen fields.
 */
package unnamed;

public class PromotedEvent implements ContentMarker3 {
    /**
     * Only the builder's validate writes this, so it stays 0 when the feature switch is off.
     */
    public final long timestampMillis;
    public final long tweetId;
    public final String action;
    public final String actionUrl;
    public final String component;
    public final String impressionToken;
    public final String source;
    public final String logExtra;
    /**
     * Only fromTweet sets this. A builder from newBuilder leaves it false unless fromTweet is
     * called on it later.
     */
    public final boolean promoted;
    public final String scribeComponent;
    public final CardEventType tweet;
    public final String tweetTag;
    public final String debugTag;

    public static final class PromotedEventBuilder extends Builder<PromotedEvent> {
        private long tweetId;
        private String action;
        private String actionUrl;
        private String component;
        private String impressionToken;
        private String source;
        private String logExtra;
        private String debugTag;
        /**
         * This is fixed when the builder is created, and no setter can change it.
         */
        private final CardEventType tweet;
        private String tweetTag;
        private boolean promoted;
        private String scribeComponent;
        private long timestampMillis;

        /**
         * These static read accessors, one per builder field, are what the outer constructor uses
         * to copy the builder's private state.
         */
        static String getDebugTag(PromotedEventBuilder builder) {
            return builder.debugTag;
        }

        static boolean isPromoted(PromotedEventBuilder builder) {
            return builder.promoted;
        }

        static String getImpressionToken(PromotedEventBuilder builder) {
            return builder.impressionToken;
        }

        static CardEventType getTweet(PromotedEventBuilder builder) {
            return builder.tweet;
        }

        static String getSource(PromotedEventBuilder builder) {
            return builder.source;
        }

        static String getComponent(PromotedEventBuilder builder) {
            return builder.component;
        }

        static String getLogExtra(PromotedEventBuilder builder) {
            return builder.logExtra;
        }

        static long getTweetId(PromotedEventBuilder builder) {
            return builder.tweetId;
        }

        static long getTimestampMillis(PromotedEventBuilder builder) {
            return builder.timestampMillis;
        }

        static String getScribeComponent(PromotedEventBuilder builder) {
            return builder.scribeComponent;
        }

        static String getTweetTag(PromotedEventBuilder builder) {
            return builder.tweetTag;
        }

        static String getActionUrl(PromotedEventBuilder builder) {
            return builder.actionUrl;
        }

        static String getAction(PromotedEventBuilder builder) {
            return builder.action;
        }

        public PromotedEventBuilder setDebugTag(String str) {
            debugTag = str;
            return this;
        }

        public PromotedEventBuilder setImpressionToken(String str) {
            this.impressionToken = str;
            return this;
        }

        public PromotedEventBuilder setSource(String str) {
            source = str;
            return this;
        }

        public PromotedEventBuilder setComponent(String str) {
            component = str;
            return this;
        }

        /**
         * Copies source, promoted and tweetId in one step, overwriting any source or id set
         * earlier. A later setSource or setTweetId overwrites these values in turn.
         */
        public PromotedEventBuilder fromTweet(PromotedTweetInfo promotedTweetInfo) {
            source = promotedTweetInfo.source;
            promoted = promotedTweetInfo.isPromoted();
            tweetId = promotedTweetInfo.tweetId;
            return this;
        }

        public PromotedEventBuilder setLogExtra(String str) {
            logExtra = str;
            return this;
        }

        /**
         * Because this constructor is private, builders come only from newBuilder or
         * builderFromTweet.
         */
        private PromotedEventBuilder(CardEventType cardEventType) {
            this.tweet = cardEventType;
        }

        public PromotedEventBuilder setTweetId(long j) {
            this.tweetId = j;
            return this;
        }

        public PromotedEventBuilder setScribeComponent(String str) {
            scribeComponent = str;
            return this;
        }

        public PromotedEventBuilder setTweetTag(String str) {
            tweetTag = str;
            return this;
        }

        @Override
        protected PromotedEvent createInstance() {
            return new PromotedEvent(this);
        }

        @Override
        protected void validate() {
            // A timestamp from Clock3 is stamped only when the
            // android_promoted_log_timestamp_enabled switch reads true (false is the fallback) and
            // no timestamp is recorded yet. A nonzero timestamp is left as it is.
            if (FeatureSwitches.getCurrent().getBoolean("android_promoted_log_timestamp_enabled", false) && timestampMillis == 0L) {
                timestampMillis = Clock3.now();
            }
        }
    }

    /**
     * Copies all thirteen builder fields through the static accessors, and the event does not keep
     * the builder.
     */
    private PromotedEvent(PromotedEventBuilder promotedEventBuilder) {
        this.tweet = PromotedEventBuilder.getTweet(promotedEventBuilder);
        this.tweetId = PromotedEventBuilder.getTweetId(promotedEventBuilder);
        this.tweetTag = PromotedEventBuilder.getTweetTag(promotedEventBuilder);
        this.source = PromotedEventBuilder.getSource(promotedEventBuilder);
        this.promoted = PromotedEventBuilder.isPromoted(promotedEventBuilder);
        this.action = PromotedEventBuilder.getAction(promotedEventBuilder);
        this.actionUrl = PromotedEventBuilder.getActionUrl(promotedEventBuilder);
        this.component = PromotedEventBuilder.getComponent(promotedEventBuilder);
        this.scribeComponent = PromotedEventBuilder.getScribeComponent(promotedEventBuilder);
        this.impressionToken = PromotedEventBuilder.getImpressionToken(promotedEventBuilder);
        this.timestampMillis = PromotedEventBuilder.getTimestampMillis(promotedEventBuilder);
        this.logExtra = PromotedEventBuilder.getLogExtra(promotedEventBuilder);
        this.debugTag = PromotedEventBuilder.getDebugTag(promotedEventBuilder);
    }

    /**
     * Starts a builder with the given tweet id. A null source is skipped, which leaves source null
     * and promoted false; for example, newBuilder(type, 42, null) gives tweetId 42 and source
     * null.
     */
    public static PromotedEventBuilder newBuilder(CardEventType cardEventType, long j, String str) {
        PromotedEventBuilder builder = new PromotedEventBuilder(cardEventType).setTweetId(j);
        if (str != null) {
            builder.setSource(str);
        }
        return builder;
    }

    /**
     * The source, promoted flag and tweet id all come from the tweet info through fromTweet.
     */
    public static PromotedEventBuilder builderFromTweet(CardEventType cardEventType, PromotedTweetInfo promotedTweetInfo) {
        return new PromotedEventBuilder(cardEventType).fromTweet(promotedTweetInfo);
    }

    /**
     * Each of these four overrides hands this event to EventStateHelper. The log label, the
     * shouldLog and isPromotedLog answers and the scribe sampling item therefore all come from
     * that helper.
     */
    @Override
    public String toLogString() {
        return EventStateHelper.getLabel(this);
    }

    @Override
    public boolean shouldLog() {
        return EventStateHelper.isPinned(this);
    }

    @Override
    public boolean isPromotedLog() {
        return EventStateHelper.isHidden(this);
    }

    @Override
    public SamplingRate getScribeItem() {
        return EventStateHelper.getDefaultState(this);
    }

    @Override
    public boolean equals(Object obj) {
        boolean z = true;
        if (this == obj) {
            return true;
        }
        // The runtime class must be exactly the same, so an instance of a subclass never equals a
        // plain PromotedEvent.
        if (obj == null || getClass() != obj.getClass()) {
            return false;
        }
        PromotedEvent promotedEvent = (PromotedEvent) obj;
        // z becomes false at the first mismatch. tweet is compared by reference, tweetId and
        // promoted by value, and every other field through ObjectUtils.areEqual.
        if (this.tweet != promotedEvent.tweet || this.tweetId != promotedEvent.tweetId || this.promoted != promotedEvent.promoted || !ObjectUtils.areEqual(this.source, promotedEvent.source) || !ObjectUtils.areEqual(this.tweetTag, promotedEvent.tweetTag) || !ObjectUtils.areEqual(this.actionUrl, promotedEvent.actionUrl) || !ObjectUtils.areEqual(this.action, promotedEvent.action) || !ObjectUtils.areEqual(this.component, promotedEvent.component) || !ObjectUtils.areEqual(this.impressionToken, promotedEvent.impressionToken) || !ObjectUtils.areEqual(Long.valueOf(this.timestampMillis), Long.valueOf(promotedEvent.timestampMillis)) || !ObjectUtils.areEqual(this.logExtra, promotedEvent.logExtra) || !ObjectUtils.areEqual(this.scribeComponent, promotedEvent.scribeComponent) || !ObjectUtils.areEqual(this.debugTag, promotedEvent.debugTag)) {
            z = false;
        }
        return z;
    }

    @Override
    public int hashCode() {
        // Covers the same thirteen fields that equals compares, with the primitives boxed.
        return ObjectUtils.hashOf(this.tweet, Long.valueOf(this.tweetId), this.tweetTag, this.source, Boolean.valueOf(this.promoted), this.action, this.actionUrl, this.component, this.impressionToken, Long.valueOf(this.timestampMillis), this.logExtra, this.scribeComponent, this.debugTag);
    }
}
