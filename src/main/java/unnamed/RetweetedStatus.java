package unnamed;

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

    RetweetedStatus(Builder builder) {
        statusId = builder.statusId;
        userId = builder.userId;
        screenName = builder.screenName;
        displayName = builder.displayName;
        friendship = builder.friendship;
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

        public Builder() {
        }

        public Builder(RetweetedStatus status) {
            statusId = status.statusId;
            userId = status.userId;
            screenName = status.screenName;
            displayName = status.displayName;
            friendship = status.friendship;
        }

        public Builder setId(long statusId) {
            this.statusId = statusId;
            return this;
        }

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

        /** Builds the status (the name that the post's builder calls). */
        public RetweetedStatus build2() {
            return build();
        }

        @Override
        public boolean isValidBase() {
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
            output.writeLong(value.statusId).writeLong(value.userId).writeString(value.screenName)
                    .writeString(value.displayName).writeInt(value.friendship);
        }

        @Override
        protected RetweetedStatus deserialize(Input input, int version) throws IOException, ClassNotFoundException {
            return new Builder().setId(input.readLong()).setUserId(input.readLong())
                    .setUsername(input.readNullableString()).setName(input.readNullableString())
                    .setFriendship(input.readInt()).buildOrNull();
        }
    }
}
