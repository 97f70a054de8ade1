/*
 * Immutable paging settings filled from a chaining builder. Setters store values on the builder,
 * createInstance passes the builder to the private constructor, and the constructor reads every
 * field back through the builder's static accessors. setSource writes other fields as well, so the
 * order of setter calls decides the result.
 */
package unnamed;

public class PagingConfig {
    public final boolean enabled;
    public final int limit;
    public final int priority;
    public final PromotedTweetInfo position;
    public final TwitterUser source;
    public final long endTime;
    public final long startTime;
    public final long timeout;

    /**
     * Fields never set on the builder keep Java defaults, so a bare build gives limit 0, priority
     * 0, all times 0, enabled false, and null position and source.
     */
    private PagingConfig(PagingConfigBuilder builder) {
        this.priority = PagingConfigBuilder.getPriority(builder);
        this.limit = PagingConfigBuilder.getLimit(builder);
        this.startTime = PagingConfigBuilder.getStartTime(builder);
        this.endTime = PagingConfigBuilder.getEndTime(builder);
        this.timeout = PagingConfigBuilder.getTimeout(builder);
        this.enabled = PagingConfigBuilder.isEnabled(builder);
        this.position = PagingConfigBuilder.getPosition(builder);
        this.source = PagingConfigBuilder.getSource(builder);
    }

    /**
     * Each setter returns this and simply overwrites the earlier value, with no range or order
     * checks on limit, priority or the start and end times.
     */
    public static final class PagingConfigBuilder extends Builder<PagingConfig> {
        private int priority;
        private int limit;
        private long startTime;
        private long endTime;
        private long timeout;
        private boolean enabled;
        private PromotedTweetInfo position;
        private TwitterUser source;

        static TwitterUser getSource(PagingConfigBuilder builder) {
            return builder.source;
        }

        static PromotedTweetInfo getPosition(PagingConfigBuilder builder) {
            return builder.position;
        }

        static boolean isEnabled(PagingConfigBuilder builder) {
            return builder.enabled;
        }

        static int getLimit(PagingConfigBuilder builder) {
            return builder.limit;
        }

        static int getPriority(PagingConfigBuilder builder) {
            return builder.priority;
        }

        static long getTimeout(PagingConfigBuilder builder) {
            return builder.timeout;
        }

        static long getStartTime(PagingConfigBuilder builder) {
            return builder.startTime;
        }

        static long getEndTime(PagingConfigBuilder builder) {
            return builder.endTime;
        }

        /**
         * Also replaces position with the user's promotedContent, so setPosition(p) before
         * setSource(u) is lost while setPosition(p) after it keeps p; user must be non-null
         * because its fields are read at once.
         */
        public PagingConfigBuilder setSource(TwitterUser user) {
            this.timeout = user.userId;
            this.setPosition(user.promotedContent);
            this.source = user;
            return this;
        }

        public PagingConfigBuilder setPriority(int priority) {
            this.priority = priority;
            return this;
        }

        public PagingConfigBuilder setTimeout(long timeout) {
            this.timeout = timeout;
            return this;
        }

        @Override
        protected PagingConfig createInstance() {
            return new PagingConfig(this);
        }

        public PagingConfigBuilder setLimit(int limit) {
            this.limit = limit;
            return this;
        }

        public PagingConfigBuilder setEnabled(boolean enabled) {
            this.enabled = enabled;
            return this;
        }

        public PagingConfigBuilder setEndTime(long endTime) {
            this.endTime = endTime;
            return this;
        }

        public PagingConfigBuilder setPosition(PromotedTweetInfo position) {
            this.position = position;
            return this;
        }

        public PagingConfigBuilder setStartTime(long startTime) {
            this.startTime = startTime;
            return this;
        }
    }
}
