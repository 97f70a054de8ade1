/*
 * Represents the outcome of a fetch as one of five nested variants, each carrying an int type
 * code, a timestamp and a fresh flag. Because the base constructor is private, only the nested
 * classes can extend it, and callers create results through the static factories.
 */
package unnamed;

public abstract class FetchResult3 {
    /**
     * Type codes set by the subclasses are Empty 0, Partial 1, Cached 2, Failed 3 and Complete 4.
     */
    public final int type;
    public final long timestamp;
    public final boolean fresh;

    private FetchResult3(int type, long timestamp, boolean fresh) {
        this.type = type;
        this.timestamp = timestamp;
        this.fresh = fresh;
    }

    public static FetchResult3.Complete complete(long timestamp, boolean fresh) {
        return new FetchResult3.Complete(timestamp, fresh);
    }

    public static FetchResult3.Failed failed(long timestamp, boolean fresh, Exception exception) {
        return new FetchResult3.Failed(timestamp, fresh, exception);
    }

    public static FetchResult3.Empty empty(long timestamp, boolean fresh) {
        return new FetchResult3.Empty(timestamp, fresh);
    }

    public static FetchResult3.Partial partial(long timestamp, boolean fresh) {
        return new FetchResult3.Partial(timestamp, fresh);
    }

    /**
     * The tweet must be non-null, since the Cached constructor reads its id.
     */
    public static FetchResult3.Cached cached(long timestamp, Tweet tweet, boolean fresh) {
        return new FetchResult3.Cached(timestamp, tweet, fresh);
    }

    /**
     * Builds a Cached with no tweet, so tweetId is -1 and tweet stays null.
     */
    public static FetchResult3.Cached cached(long timestamp, boolean fresh) {
        return new FetchResult3.Cached(timestamp, -1L, fresh);
    }

    @Override
    public boolean equals(Object o) {
        if(this == o) {
            return true;
        } else if(!(o instanceof FetchResult3)) {
            return false;
        } else {
            FetchResult3 other = (FetchResult3)o;
            // Equality uses only type and timestamp and ignores fresh, so complete(5, true) equals
            // complete(5, false); subclasses with extra data add their own checks on top.
            return this.type != other.type?false:this.timestamp == other.timestamp;
        }
    }

    @Override
    public int hashCode() {
        // Hashes the same two fields equals compares, so fresh does not affect the hash either.
        return ObjectUtils.hashPair(this.type, this.timestamp);
    }

    public static final class Failed extends FetchResult3 {
        public final Exception exception;

        Failed(long timestamp, boolean fresh, Exception exception) {
            super(3, timestamp, fresh);
            this.exception = exception;
        }

        @Override
        public boolean equals(Object o) {
            if(this == o) {
                return true;
            } else if(!(o instanceof FetchResult3.Failed)) {
                return false;
            } else {
                FetchResult3.Failed failed = (FetchResult3.Failed)o;
                // Adds the exception to the base comparison of type and timestamp.
                return super.equals(failed) && ObjectUtils.equal(this.exception, failed.exception);
            }
        }

        @Override
        public int hashCode() {
            return ObjectUtils.hashPair(super.hashCode(), this.exception);
        }
    }

    public static final class Complete extends FetchResult3 {
        private Complete(long timestamp, boolean fresh) {
            super(4, timestamp, fresh);
        }
    }

    public static final class Partial extends FetchResult3 {
        private Partial(long timestamp, boolean fresh) {
            super(1, timestamp, fresh);
        }
    }

    public static final class Cached extends FetchResult3 {
        public final long tweetId;
        /**
         * Mutable, and set only by the constructor that takes a tweet; otherwise it is null.
         */
        public Tweet tweet;

        private Cached(long timestamp, long tweetId, boolean fresh) {
            super(2, timestamp, fresh);
            this.tweetId = tweetId;
        }

        private Cached(long timestamp, Tweet tweet, boolean fresh) {
            this(timestamp, tweet.getId(), fresh);
            this.tweet = tweet;
        }

        @Override
        public boolean equals(Object o) {
            if(this == o) {
                return true;
            } else if(!(o instanceof FetchResult3.Cached)) {
                return false;
            } else {
                FetchResult3.Cached other = (FetchResult3.Cached)o;
                // The tweet is compared by reference, so two Cached results holding equal but
                // distinct Tweet objects are not equal.
                return !super.equals(other)?false:(this.tweetId != other.tweetId?false:this.tweet == other.tweet);
            }
        }

        @Override
        public int hashCode() {
            // Combines the base hash with the id and tweet, the same fields equals checks.
            return ObjectUtils.hashTriple(super.hashCode(), this.tweetId, this.tweet);
        }
    }

    public static final class Empty extends FetchResult3 {
        private Empty(long timestamp, boolean fresh) {
            super(0, timestamp, fresh);
        }
    }
}
