/*
 * Holds the original post that a retweet wraps, as a value of ten final fields that Builder
 * collects and SERIALIZER stores. A builder can start empty or from an existing status, to change
 * a copy. Equality and hashing use only the post and author fields. The serializer writes all ten
 * fields in one fixed order that reading repeats.
 */
package unnamed;

import com.twitter.util.user.UserIdentifier;

import java.io.IOException;

/**
 * The original post that a retweet wraps: its id, and the id, screen name, display name and friendship
 * of the user who wrote it.
 */
public class RetweetedStatus {

    public static final Serializer2<RetweetedStatus> SERIALIZER = new RetweetedStatusSerializer();

    public final long statusId;
    public final long userId;
    public final String screenName;
    public final String displayName;
    public final int friendship;
    /** The retweet's own text, link, client, level and sort index. */
    public final String text;
    public final String url;
    public final String source;
    public final int level;
    public final long sortIndex;

    /**
     * Takes each field from the builder as is, checking nothing here, so unset strings stay null
     * and unset numbers stay 0.
     */
    RetweetedStatus(Builder builder) {
        statusId = builder.statusId;
        userId = builder.userId;
        screenName = builder.screenName;
        displayName = builder.displayName;
        friendship = builder.friendship;
        text = builder.text;
        url = builder.url;
        source = builder.source;
        level = builder.level;
        sortIndex = builder.sortIndex;
    }

    /** The wrapped post is the current user's. */
    public boolean isByCurrentUser() {
        // True when the current user identifier has this userId, the wrapped post's author; it
        // looks up the current user at each call rather than keeping one.
        return UserIdentifier.getCurrent().hasId(userId);
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof RetweetedStatus)) {
            return false;
        }
        RetweetedStatus other = (RetweetedStatus) obj;
        // Only statusId, userId, friendship, screenName and displayName take part, so two statuses
        // that differ only in text, url, source, level or sortIndex are equal. hashCode hashes the
        // same five fields, so equal objects share a hash.
        return statusId == other.statusId && userId == other.userId && friendship == other.friendship
                && ObjectUtils.equals(screenName, other.screenName)
                && ObjectUtils.equals(displayName, other.displayName);
    }

    @Override
    public int hashCode() {
        return ObjectUtils.hash(statusId, userId, screenName, displayName, friendship);
    }

    public static final class Builder extends ObjectBuilder<RetweetedStatus> {
        long statusId;
        long userId;
        String screenName;
        String displayName;
        int friendship;
        String text;
        String url;
        String source;
        int level;
        long sortIndex;

        public Builder() {
        }

        /**
         * Copies every field of status, so a caller can change some of them and build a new status
         * with the rest kept.
         */
        public Builder(RetweetedStatus status) {
            statusId = status.statusId;
            userId = status.userId;
            screenName = status.screenName;
            displayName = status.displayName;
            friendship = status.friendship;
            text = status.text;
            url = status.url;
            source = status.source;
            level = status.level;
            sortIndex = status.sortIndex;
        }

        public Builder setId(long statusId) {
            this.statusId = statusId;
            return this;
        }

        /**
         * Lets a caller read the id set so far before building.
         */
        public long getStatusId() {
            return statusId;
        }

        public Builder setUserId(long userId) {
            this.userId = userId;
            return this;
        }

        public long getUserId() {
            return userId;
        }

        public Builder setUsername(String screenName) {
            this.screenName = screenName;
            return this;
        }

        public Builder setName(String displayName) {
            this.displayName = displayName;
            return this;
        }

        public Builder setFriendship(int friendship) {
            this.friendship = friendship;
            return this;
        }

        public Builder setText(String text) {
            this.text = text;
            return this;
        }

        public Builder setUrl(String url) {
            this.url = url;
            return this;
        }

        public Builder setSource(String source) {
            this.source = source;
            return this;
        }

        public Builder setLevel(int level) {
            this.level = level;
            return this;
        }

        public Builder setSortIndex(long sortIndex) {
            this.sortIndex = sortIndex;
            return this;
        }

        /** Builds the status (the name that the post's builder calls). */
        public RetweetedStatus build2() {
            return build();
        }

        @Override
        public boolean isValidBase() {
            // Valid only with a positive status id; a Builder whose setId was never called keeps 0
            // and fails, as does an id of -1.
            return statusId > 0;
        }

        @Override
        protected RetweetedStatus createInstance() {
            return new RetweetedStatus(this);
        }
    }

    private static final class RetweetedStatusSerializer extends ObjectSerializer2<RetweetedStatus> {
        @Override
        protected void serialize(Output<?> output, RetweetedStatus value) throws IOException {
            // Writes the ten fields in this exact order, and deserialize reads them back in the
            // same order. Adding, removing or reordering a field here needs the same change there,
            // or every later field is read from the wrong bytes.
            output.writeLong(value.statusId).writeLong(value.userId).writeString(value.screenName)
                    .writeString(value.displayName).writeInt(value.friendship).writeString(value.text)
                    .writeString(value.url).writeString(value.source).writeInt(value.level).writeLong(value.sortIndex);
        }

        @Override
        protected RetweetedStatus deserialize(Input input, int version) throws IOException, ClassNotFoundException {
            // Mirrors serialize one read for one write: two longs, two strings, an int, three
            // strings, an int and a long. Strings come from readNullableString, and version is not
            // consulted.
            return new Builder().setId(input.readLong()).setUserId(input.readLong())
                    .setUsername(input.readNullableString()).setName(input.readNullableString())
                    .setFriendship(input.readInt()).setText(input.readNullableString()).setUrl(input.readNullableString())
                    .setSource(input.readNullableString()).setLevel(input.readInt()).setSortIndex(input.readLong()).buildOrNull();
        }
    }
}
