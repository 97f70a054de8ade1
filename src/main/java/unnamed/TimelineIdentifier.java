/*
 * Holds an immutable key for one timeline, filled in through its Builder and compared by type, id,
 * tag and owner only; the page size travels with the key but never takes part in equality or
 * hashing.
 */
package unnamed;

/**
 * Names one timeline: its type, its id within the type (a list's or conversation's id, a query) and tag,
 * and the user who owns it. Two identifiers of the same type, id, tag and owner name the same timeline.
 */
public class TimelineIdentifier {
    public final int type;
    public final String id;
    public final String tag;
    public final long ownerId;
    /**
     * The number of items per page; left out of equals, hashCode and toString, so identifiers that
     * differ only here are interchangeable as keys.
     */
    public final int pageSize;

    private TimelineIdentifier(Builder builder) {
        this.type = builder.type;
        this.id = builder.id;
        this.tag = builder.tag;
        this.ownerId = builder.ownerId;
        this.pageSize = builder.pageSize;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof TimelineIdentifier)) return false;
        TimelineIdentifier that = (TimelineIdentifier) o;
        // Example: two identifiers with type 1, id "x" and owner 5 but page sizes 20 and 50
        // compare equal, so a map keyed by them keeps a single entry.
        return type == that.type && ownerId == that.ownerId
                && ObjectUtils.areEqual(id, that.id) && ObjectUtils.areEqual(tag, that.tag);
    }

    @Override
    public int hashCode() {
        // Hashes exactly the four fields that equals compares, which keeps equal identifiers in
        // the same hash bucket.
        return ObjectUtils.hash(type, id, tag, ownerId);
    }

    @Override
    public String toString() {
        return "TimelineIdentifier(type=" + type + ", id=" + id + ", tag=" + tag + ", ownerId=" + ownerId + ")";
    }

    public static final class Builder extends unnamed.Builder<TimelineIdentifier> {
        /**
         * Unset fields keep Java defaults: type, owner and page size 0, id and tag null.
         */
        int type;
        String id;
        String tag;
        long ownerId;
        int pageSize;

        public Builder setType(int type) {
            this.type = type;
            return this;
        }

        /**
         * setTimelineType, setTimelineTag and setUserId only forward to setType, setTag and
         * setOwnerId.
         */
        public Builder setTimelineType(int type) {
            return setType(type);
        }

        public Builder setId(String id) {
            this.id = id;
            return this;
        }

        public Builder setTag(String tag) {
            this.tag = tag;
            return this;
        }

        public Builder setTimelineTag(String tag) {
            return setTag(tag);
        }

        public Builder setOwnerId(long ownerId) {
            this.ownerId = ownerId;
            return this;
        }

        public Builder setUserId(long userId) {
            return setOwnerId(userId);
        }

        public Builder setPageSize(int pageSize) {
            this.pageSize = pageSize;
            return this;
        }

        @Override
        protected TimelineIdentifier createInstance() {
            return new TimelineIdentifier(this);
        }
    }
}
