/*
 * Holds an immutable timeline entry built from a Builder and written to or read from a versioned
 * binary stream. The builder's setters and static getters carry values into the entry's public
 * fields. The serializer writes those fields in a fixed order, and deserialize reads them back in
 * the same order through the setters. Entries compare by rank alone.
 */
package unnamed;

import com.twitter.util.user.UserIdentifier;

import java.io.IOException;

public class TimelineEntry
implements Comparable<TimelineEntry> {
    public final long trackId;
    public final String title;
    public final String text;
    public final String description;
    public final String url;
    public final String imageUrl;
    public final long sortIndex;
    public final long createdAt;
    public final UserIdentifier userIdentifier;
    /**
     * Made from the builder's expiresAt and sizeRange getter values; its min and max are written
     * as two separate longs.
     */
    public final SizeRange sizeRange;
    public final long lastSeen;
    public final RecurrenceRule placement;
    public final String label;
    public final boolean isPinned;
    public final long rank;
    public static final ObjectSerializer<TimelineEntry> SERIALIZER = new Serializer();

    /**
     * Builder field names differ from entry field names. For example, setTrackId stores into
     * expiresAt, getTrackId reads it back, and the value lands in sortIndex; likewise setLinkUrl
     * ends up in imageUrl. Trace a value through its setter, getter and field before changing any
     * of them.
     */
    private TimelineEntry(Builder builder) {
        this.placement = Builder.getPlacement(builder);
        this.createdAt = Builder.getCreatedAt(builder);
        this.userIdentifier = Builder.getUserIdentifier(builder);
        this.sortIndex = Builder.getTrackId(builder);
        this.text = Builder.getSubtitle(builder);
        this.url = Builder.getDescription(builder);
        this.title = Builder.getHeadline(builder);
        // description and label both come from the builder's label, so one stored string restores
        // both.
        this.description = Builder.getLabel(builder);
        this.label = Builder.getLabel(builder);
        this.trackId = Builder.getId(builder);
        this.lastSeen = Builder.getLastSeen(builder);
        this.imageUrl = Builder.getImageUrl(builder);
        this.sizeRange = SizeRange.of(Builder.getExpiresAt(builder), Builder.getSizeRange(builder));
        this.rank = Builder.getRank(builder);
        this.isPinned = Builder.isPinned(builder);
    }

    /**
     * Orders by ascending rank and treats equal ranks as 0. Comparing instead of subtracting keeps
     * two longs from overflowing an int result; for example, rank 3 against rank 5 gives -1.
     */
    @Override
    public int compareTo(TimelineEntry timelineEntry) {
        if (this.rank == timelineEntry.rank) {
            return 0;
        }
        return this.rank < timelineEntry.rank ? -1 : 1;
    }

    private static class Serializer
extends ObjectSerializer2<TimelineEntry> {
        @Override
        protected void serialize(Output output, TimelineEntry timelineEntry) throws IOException {
            // The write order must match deserialize: id, title, text, url, description,
            // sortIndex, createdAt, user, placement, lastSeen, imageUrl, size range min and max,
            // rank, pinned. label is not written on its own.
            output.writeLong(timelineEntry.trackId).writeString(timelineEntry.title).writeString(timelineEntry.text).writeString(timelineEntry.url).writeString(timelineEntry.description).writeLong(timelineEntry.sortIndex).writeLong(timelineEntry.createdAt).writeObject(timelineEntry.userIdentifier, UserIdentifier.SERIALIZER).writeObject(timelineEntry.placement, RecurrenceRule.SERIALIZER).writeLong(timelineEntry.lastSeen).writeString(timelineEntry.imageUrl).writeLong(timelineEntry.sizeRange.min).writeLong(timelineEntry.sizeRange.max).writeLong(timelineEntry.rank).writeBoolean(timelineEntry.isPinned);
        }

        /**
         * Passes 1 to the base serializer; deserialize compares the version it receives against 1
         * to decide how the user is read.
         */
        Serializer() {
            super(1);
        }

        @Override
        protected TimelineEntry deserialize(Input input, int version) throws IOException, ClassNotFoundException {
            // Reads in write order. The headline uses readNotNullString while the other strings
            // may be null, and the string written from description is read through setLabel.
            Builder builder = new Builder().setId(input.readLong()).setHeadline(input.readNotNullString()).setSubtitle(input.readString()).setDescription(input.readString()).setLabel(input.readString()).setTrackId(input.readLong()).setCreatedAt(input.readLong());
            // Version 0 stored the user as a raw id
            if (version < 1) {
                builder.setUserIdentifier(UserIdentifier.fromId(input.readLong()));
            } else {
                builder.setUserIdentifier(input.readNotNullObject(UserIdentifier.SERIALIZER));
            }
            // updatedAt feeds lastSeen and linkUrl feeds imageUrl. expiresAt and lastSeen become
            // the size range's two arguments, matching the fields written after the placement.
            builder.setPlacement(input.readObject(RecurrenceRule.SERIALIZER)).setUpdatedAt(input.readLong()).setLinkUrl(input.readString()).setExpiresAt(input.readLong()).setLastSeen(input.readLong()).setRank(input.readLong()).setPinned(input.readBoolean());
            return builder.build2();
        }
    }

    /**
     * Unset longs default to 0 and the user defaults to UNDEFINED. Where each value ends up is set
     * by the getter calls in the entry constructor, not by the field names.
     */
    public static final class Builder
extends ObjectBuilder<TimelineEntry> {
        private String subtitle;
        private String label;
        private String linkUrl;
        private long updatedAt;
        private long sizeRangeValue;
        private long orderValue;
        private UserIdentifier userIdentifierValue = UserIdentifier.UNDEFINED;
        private long trackId;
        private String caption;
        private long lastSeenValue;
        private long expiresAt;
        private RecurrenceRule placementValue;
        private long rankValue;
        private String headline;
        private boolean pinned;
        private long id;

        public Builder setUserIdentifier(UserIdentifier userIdentifier) {
            this.userIdentifierValue = userIdentifier;
            return this;
        }

        public Builder setLabel(String label) {
            this.label = label;
            return this;
        }

        public Builder setId(long id) {
            this.id = id;
            return this;
        }

        public Builder setUpdatedAt(long updatedAt) {
            this.lastSeenValue = updatedAt;
            return this;
        }

        public Builder setLastSeen(long lastSeen) {
            this.orderValue = lastSeen;
            return this;
        }

        public Builder setTrackId(long trackId) {
            this.expiresAt = trackId;
            return this;
        }

        public Builder setPinned(boolean pinned) {
            this.pinned = pinned;
            return this;
        }

        public Builder setRank(long rank) {
            this.rankValue = rank;
            return this;
        }

        public Builder setLinkUrl(String linkUrl) {
            this.linkUrl = linkUrl;
            return this;
        }

        public Builder setExpiresAt(long expiresAt) {
            this.sizeRangeValue = expiresAt;
            return this;
        }

        public Builder setDescription(String description) {
            this.caption = description;
            return this;
        }

        public Builder setHeadline(String headline) {
            this.headline = headline;
            return this;
        }

        public Builder setCreatedAt(long createdAt) {
            this.updatedAt = createdAt;
            return this;
        }

        public Builder setSubtitle(String subtitle) {
            this.subtitle = subtitle;
            return this;
        }

        public Builder setPlacement(RecurrenceRule recurrenceRule) {
            this.placementValue = recurrenceRule;
            return this;
        }

        static RecurrenceRule getPlacement(Builder builder) {
            return builder.placementValue;
        }

        static long getId(Builder builder) {
            return builder.id;
        }

        static UserIdentifier getUserIdentifier(Builder builder) {
            return builder.userIdentifierValue;
        }

        static boolean isPinned(Builder builder) {
            return builder.pinned;
        }

        @Override
        public boolean isValidBase() {
            // Valid only with a non-empty headline and link URL, a placement, a non-zero id, and a
            // non-zero createdAt value (held in updatedAt). Subtitle, rank and the rest may stay
            // at their defaults.
            return StringUtilsKt.isNotEmpty(this.headline) && StringUtilsKt.isNotEmpty(this.linkUrl) && this.placementValue != null && this.id != 0L && this.updatedAt != 0L;
        }

        static String getDescription(Builder builder) {
            return builder.caption;
        }

        static String getHeadline(Builder builder) {
            return builder.headline;
        }

        static String getSubtitle(Builder builder) {
            return builder.subtitle;
        }

        static long getSizeRange(Builder builder) {
            return builder.orderValue;
        }

        static long getTrackId(Builder builder) {
            return builder.expiresAt;
        }

        static long getCreatedAt(Builder builder) {
            return builder.updatedAt;
        }

        static long getRank(Builder builder) {
            return builder.rankValue;
        }

        static long getExpiresAt(Builder builder) {
            return builder.sizeRangeValue;
        }

        static long getLastSeen(Builder builder) {
            return builder.lastSeenValue;
        }

        static String getImageUrl(Builder builder) {
            return builder.linkUrl;
        }

        static String getLabel(Builder builder) {
            return builder.label;
        }

        @Override
        protected TimelineEntry createInstance() {
            return new TimelineEntry(this);
        }
    }
}
