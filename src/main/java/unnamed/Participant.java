/*
 * Holds one conversation member as an immutable value that is made through Builder and stored
 * through a nested serializer. Builder collects the nine fields with chained setters, and
 * createInstance copies them into final fields. The serializer writes the fields in declaration
 * order and reads them back in the same order into a fresh Builder, so the two lists must always
 * change together. Equality and hashing cover all nine fields.
 */
package unnamed;

import java.io.IOException;

/**
 * A member of a direct-message conversation: the user (and its id), the conversation, when and through which
 * event the user joined, the last event read, whether the user is an admin or has left, and the
 * participant's type (0 the conversation's owner, 1 any other member).
 */
public class Participant {
    /**
     * Typed as the base Serializer, so callers never depend on the private ParticipantSerializer.
     */
    public static final Serializer<Participant, Builder> SERIALIZER = new ParticipantSerializer();
    public final long userId;
    public final TwitterUser user;
    public final String conversationId;
    public final long joinTime;
    public final long lastReadEventId;
    public final long joinConversationEventId;
    public final int participantType;
    public final boolean isAdmin;
    public final boolean left;

    /**
     * Reached only through Builder.createInstance; the fields are final, so later setter calls on
     * the same builder don't change this participant.
     */
    private Participant(Builder builder) {
        this.userId = builder.userId;
        this.user = builder.user;
        this.conversationId = builder.conversationId;
        this.joinTime = builder.joinTime;
        this.lastReadEventId = builder.lastReadEventId;
        this.joinConversationEventId = builder.joinConversationEventId;
        this.participantType = builder.participantType;
        this.isAdmin = builder.isAdmin;
        this.left = builder.left;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof Participant)) {
            return false;
        }
        Participant other = (Participant) o;
        // Compares all nine fields; the long and boolean fields are checked first, and the two
        // object fields go through ObjectUtils.equal.
        return userId == other.userId && joinTime == other.joinTime && lastReadEventId == other.lastReadEventId
                && joinConversationEventId == other.joinConversationEventId
                && participantType == other.participantType && isAdmin == other.isAdmin && left == other.left
                && ObjectUtils.equal(conversationId, other.conversationId) && ObjectUtils.equal(user, other.user);
    }

    @Override
    public int hashCode() {
        // Hashes the same nine fields that equals compares, so equal participants always hash
        // alike.
        return ObjectUtils.hash(userId, user, conversationId, joinTime, lastReadEventId, joinConversationEventId,
                participantType, isAdmin, left);
    }

    public static final class Builder extends ObjectBuilder<Participant> {
        long userId;
        TwitterUser user;
        String conversationId;
        long joinTime;
        long lastReadEventId;
        long joinConversationEventId;
        /**
         * Defaults to 1, an ordinary member, so a builder that never sets the type doesn't make an
         * owner.
         */
        int participantType = 1;
        boolean isAdmin;
        boolean left;

        @Override
        protected Participant createInstance() {
            return new Participant(this);
        }

        /**
         * A later setUser call with a non-null user replaces this id.
         */
        public Builder setUserId(long userId) {
            this.userId = userId;
            return this;
        }

        /** Also sets the user's id. */
        public Builder setUser(TwitterUser user) {
            this.user = user;
            // A null user keeps whatever userId was set before.
            if (user != null) {
                this.userId = user.getId();
            }
            return this;
        }

        public Builder setConversationId(String conversationId) {
            this.conversationId = conversationId;
            return this;
        }

        public Builder setJoinTime(long joinTime) {
            this.joinTime = joinTime;
            return this;
        }

        public Builder setLastReadEventId(long lastReadEventId) {
            this.lastReadEventId = lastReadEventId;
            return this;
        }

        public Builder setJoinConversationEventId(long joinConversationEventId) {
            this.joinConversationEventId = joinConversationEventId;
            return this;
        }

        public Builder setParticipantType(int participantType) {
            this.participantType = participantType;
            return this;
        }

        public Builder setAdmin(boolean isAdmin) {
            this.isAdmin = isAdmin;
            return this;
        }

        public Builder setLeft(boolean left) {
            this.left = left;
            return this;
        }
    }

    /** The fields in the order of the class, the user through its own serializer. */
    private static class ParticipantSerializer extends Serializer<Participant, Builder> {
        @Override
        protected Builder createBuilder() {
            return new Builder();
        }

        /**
         * The version argument isn't read; all data is read with the one layout below.
         */
        @Override
        protected void readFields(Input input, Builder builder, int version) throws IOException, ClassNotFoundException {
            // The userId is read first, then setUser runs. When the stored user is non-null, that
            // user's id overwrites the userId just read: for example, a stored userId of 5 with a
            // user whose id is 7 yields 7.
            builder.setUserId(input.readLong());
            builder.setUser(input.readObject(TwitterUser.SERIALIZER));
            // The remaining fields follow in writeFields' order: a string, three longs, an int and
            // two booleans.
            builder.setConversationId(input.readString()).setJoinTime(input.readLong())
                    .setLastReadEventId(input.readLong()).setJoinConversationEventId(input.readLong())
                    .setParticipantType(input.readInt()).setAdmin(input.readBoolean()).setLeft(input.readBoolean());
        }

        @Override
        protected void writeFields(Output output, Participant participant) throws IOException {
            // Writes in the same order that readFields reads; inserting or moving a field here
            // without the same change there would misread every later value.
            output.writeLong(participant.userId).writeObject(participant.user, TwitterUser.SERIALIZER)
                    .writeString(participant.conversationId).writeLong(participant.joinTime)
                    .writeLong(participant.lastReadEventId).writeLong(participant.joinConversationEventId)
                    .writeInt(participant.participantType).writeBoolean(participant.isAdmin)
                    .writeBoolean(participant.left);
        }
    }
}
