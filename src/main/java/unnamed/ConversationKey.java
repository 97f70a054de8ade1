/*
 * Holds an immutable conversation identity that is made with a builder and stored through a
 * versioned serializer. The builder derives the timestamp from the conversation id at build time,
 * so the serializer never writes or reads the timestamp. Equality and the hash use the
 * conversation id, sender id, timestamp and label, but not the status.
 */
package unnamed;

import java.io.IOException;

public class ConversationKey {
    public static final Serializer2<ConversationKey> SERIALIZER = new Serializer();

    public final String conversationId;
    public final String senderId;
    public final long timestamp;
    public final String label;
    public final int status;

    private ConversationKey(Builder builder) {
        // Both ids must be non-null here; the builder's validity check also requires them to be
        // non-empty.
        conversationId = Preconditions2.checkNotNull(builder.conversationId);
        timestamp = builder.timestamp;
        senderId = Preconditions2.checkNotNull(builder.senderId);
        label = builder.label;
        status = builder.status;
    }

    public boolean isActive() {
        // Only status 2 counts as active. A builder whose status is never set yields 1, so its key
        // is inactive.
        return status == 2;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        } else if (obj == null || getClass() != obj.getClass()) {
            return false;
        }

        ConversationKey other = ObjectUtils.cast(obj);
        return ObjectUtils.equal(conversationId, other.conversationId)
            && ObjectUtils.equal(timestamp, other.timestamp)
            && ObjectUtils.equal(senderId, other.senderId)
            && ObjectUtils.equal(label, other.label);
    }

    @Override
    public int hashCode() {
        // Hashes the same four fields that equals compares, so equal keys always get equal hashes.
        return ObjectUtils.hash(conversationId, senderId, timestamp, label);
    }

    /**
     * Looks up the stored page's key in the global objects and returns null when nothing is stored
     * under it. The page's version becomes the status; for example, version 2 gives an active key.
     */
    public static ConversationKey fromStoredPage(GlobalObjects globalObjects, StoredPage storedPage) {
        InterestTopic data = globalObjects.get(storedPage.key);
        if (data != null) {
            return new Builder()
                .setConversationId(data.conversationId)
                .setSenderId(data.senderId)
                .setLabel(data.label)
                .setStatus(storedPage.version)
                .build();
        } else {
            return null;
        }
    }

    public static final class Builder extends ObjectBuilder<ConversationKey> {
        private String conversationId;
        private long timestamp;
        private String senderId;
        private String label;
        private int status = 1;

        @Override
        protected ConversationKey createInstance() {
            // Runs on every build and overwrites any earlier timestamp with the value
            // ObjectUtils.toLong gives for the conversation id; the builder has no timestamp
            // setter.
            timestamp = ObjectUtils.toLong(conversationId);
            return new ConversationKey(this);
        }

        @Override
        public boolean isValidBase() {
            // Valid only when the base checks pass and both ids are non-empty.
            return super.isValidBase() &&
                StringUtilsKt.isNotEmpty(conversationId) &&
                StringUtilsKt.isNotEmpty(senderId);
        }

        public Builder setConversationId(String conversationId) {
            this.conversationId = conversationId;
            return this;
        }

        public Builder setSenderId(String senderId) {
            this.senderId = senderId;
            return this;
        }

        public Builder setLabel(String label) {
            this.label = label;
            return this;
        }

        public Builder setStatus(int status) {
            this.status = status;
            return this;
        }
    }

    public static final class Serializer extends BuilderSerializer<ConversationKey, Builder> {
        public Serializer() {
            // The current format version is 1, the first version whose data includes the status.
            super(1);
        }

        @Override
        protected Builder newBuilder() {
            return new Builder();
        }

        @Override
        protected void writeFields(Output output, ConversationKey data) throws IOException {
            // The write order must match readFields: conversation id, sender id, label, status. On
            // read, only the label uses readNullableString; the two ids use readNotNullString.
            output
                .writeString(data.conversationId)
                .writeString(data.senderId)
                .writeString(data.label)
                .writeInt(data.status);
        }

        @Override
        protected void readFields(Input input, Builder builder, int version) throws IOException {
            builder
                .setConversationId(input.readNotNullString())
                .setSenderId(input.readNotNullString())
                .setLabel(input.readNullableString());
            // Version 0 did not store the status.
            if (version < 1) {
                // Data in the old format gets status 1, the builder default, so it loads as
                // inactive.
                builder.setStatus(1);
            } else {
                builder.setStatus(input.readInt());
            }
        }
    }
}
