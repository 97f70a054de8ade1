/*
 * Immutable record with an owner, title, start and end times, duration and version, built through
 * its nested Builder. The builder's setters chain, and its createInstance hands the builder to the
 * private constructor, which copies every value through static accessors. Long fields never set
 * stay 0 and an unset title stays null.
 */
package unnamed;

public class WelcomeRecord {
    public final ScribeItem owner;
    public final long startTime;
    public final String title;
    public final long endTime;
    public final long duration;
    public final long version;

    private WelcomeRecord(Builder builder) {
        // The owner goes through Preconditions2.checkNotNull; the other fields are copied as they
        // stand.
        this.owner = Preconditions2.checkNotNull(Builder.getOwner(builder));
        this.startTime = Builder.getStartTime(builder);
        this.title = Builder.getTitle(builder);
        this.endTime = Builder.getEndTime(builder);
        this.duration = Builder.getDuration(builder);
        this.version = Builder.getVersion(builder);
    }

    public static final class Builder extends unnamed.Builder<WelcomeRecord> {
        private ScribeItem owner;
        private long startTime;
        private String title;
        private long endTime;
        private long duration;
        private long version;

        /**
         * Static accessors that the enclosing record's constructor uses to copy the builder's
         * private fields.
         */
        static long getVersion(Builder builder) {
            return builder.version;
        }

        static ScribeItem getOwner(Builder builder) {
            return builder.owner;
        }

        static long getStartTime(Builder builder) {
            return builder.startTime;
        }

        static String getTitle(Builder builder) {
            return builder.title;
        }

        static long getDuration(Builder builder) {
            return builder.duration;
        }

        static long getEndTime(Builder builder) {
            return builder.endTime;
        }

        @Override // unnamed.Builder
        protected WelcomeRecord createInstance() {
            return new WelcomeRecord(this);
        }

        /**
         * Each setter stores its value and returns this for chaining.
         */
        public Builder setVersion(long j) {
            this.version = j;
            return this;
        }

        public Builder setOwner(ScribeItem scribeItem) {
            this.owner = scribeItem;
            return this;
        }

        public Builder setStartTime(long j) {
            this.startTime = j;
            return this;
        }

        public Builder setTitle(String str) {
            this.title = str;
            return this;
        }

        public Builder setDuration(long j) {
            this.duration = j;
            return this;
        }

        public Builder setEndTime(long j) {
            this.endTime = j;
            return this;
        }
    }
}
