/*
 * Holds a DM draft in final fields (ids, timestamp, optional conversation, attachment and text, a
 * type and a pin flag) and carries it across two encodings. One is the Android Parcel, written by
 * writeToParcel and read back by the Parcel constructor through ParcelCreator. The other is a
 * versioned stream handled by the nested Serializer, which fills a Builder field by field before
 * building. Both encodings handle the same nine fields in the same order, so a write side and its
 * read side must change together. Equality and hashing cover all nine fields.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

import com.twitter.model.dm.ConversationId;

import java.io.IOException;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/**
 * A DM draft that can be written to a {@link Parcel} and serialized with {@link #SERIALIZER}.
 */
public final class DmMessageDraft implements Parcelable {

    /**
     * Reads drafts through the Parcel constructor below, so its field order must match
     * writeToParcel.
     */
    public static final Parcelable.Creator<DmMessageDraft> CREATOR = new ParcelCreator();

    /**
     * Shared stream serializer; it is created with version 1, and deserialize reads older versions
     * with one extra skipped string.
     */
    public static final Serializer SERIALIZER = new Serializer();

    public final long id;

    public final long senderId;

    public final long recipientId;

    public final long timestamp;

    @Nullable
    public final ConversationId conversationId;

    @Nullable
    public final DmAttachment attachment;

    public final int type;

    @Nullable
    public final String text;

    public final boolean isPinned;

    /**
     * Reads fields in exactly the order writeToParcel writes them; reordering either side shifts
     * every later field.
     */
    public DmMessageDraft(@NonNull Parcel source) {
        id = source.readLong();
        senderId = source.readLong();
        recipientId = source.readLong();
        timestamp = source.readLong();
        // A null string in the parcel becomes a null conversation id, mirroring the null written
        // by writeToParcel.
        conversationId = com.twitter.model.dm.ConversationId.fromNullableString(source.readString());
        attachment = ParcelHelper.readNullable(source, DmAttachment.SERIALIZER);
        type = source.readInt();
        text = source.readString();
        // Pairs with the single 1 or 0 byte written for isPinned.
        isPinned = ParcelHelper.readBoolean(source);
    }

    public DmMessageDraft(@NonNull Builder builder) {
        id = builder.id;
        senderId = builder.senderId;
        recipientId = builder.recipientId;
        timestamp = builder.timestamp;
        conversationId = builder.conversationId;
        attachment = builder.attachment;
        type = builder.type;
        text = builder.text;
        isPinned = builder.isPinned;
    }

    /**
     * Builds a draft around an attachment and takes the draft id from it, so the Builder's isValid
     * check on matching ids holds; every other field keeps its Builder default, such as type 1.
     */
    @NonNull
    public static DmMessageDraft fromAttachment(@NonNull DmAttachment inDMAttachment) {
        Builder builder = new Builder();
        builder.id = inDMAttachment.id;
        builder.attachment = inDMAttachment;
        return (DmMessageDraft) builder.buildObject();
    }

    @Override
    public final int describeContents() {
        return 0;
    }

    @Override
    public final boolean equals(@Nullable Object other) {
        if (this == other) {
            return true;
        }

        if (other instanceof DmMessageDraft) {
            DmMessageDraft that = (DmMessageDraft) other;

            // Object fields are compared with ObjectUtils.areEqual, which lets two null
            // conversation ids, attachments or texts match.
            return this.id == that.id
                && this.senderId == that.senderId
                && this.recipientId == that.recipientId
                && this.timestamp == that.timestamp
                && ObjectUtils.areEqual(this.conversationId, that.conversationId)
                && ObjectUtils.areEqual(this.attachment, that.attachment)
                && this.type == that.type
                && ObjectUtils.areEqual(this.text, that.text)
                && this.isPinned == that.isPinned;
        }

        return false;
    }

    @Override
    public final int hashCode() {
        // Hashes the same nine fields that equals compares, so equal drafts give equal hashes.
        return ObjectUtils.hashOf(
            id, senderId, recipientId, timestamp, conversationId, attachment, type, text, isPinned
        );
    }

    @Override
    public final void writeToParcel(@NonNull Parcel dest, int flags) {
        dest.writeLong(id);
        dest.writeLong(senderId);
        dest.writeLong(recipientId);
        dest.writeLong(timestamp);
        // Only the conversation id string is stored, or null when there is no conversation.
        dest.writeString(conversationId == null ? null : conversationId.getId());
        ParcelHelper.writeNullable(dest, attachment, DmAttachment.SERIALIZER);
        dest.writeInt(type);
        dest.writeString(text);
        // The flag is stored as one byte, 1 for pinned and 0 otherwise.
        dest.writeByte((byte) (isPinned ? 1 : 0));
    }

    /**
     * Writes and reads the draft through a versioned stream, rebuilding it in a Builder.
     */
    public static final class Serializer extends VersionedSerializer {

        public Serializer() {
            super(1);
        }

        @Override
        public final void serialize(@NonNull SerializerOutput output, @NonNull Object value)
            throws IOException {
            DmMessageDraft object = (DmMessageDraft) value;
            // The output returned after the id is used for every later write.
            BaseSerializerOutput messageOutput = output.writeLong(object.id);
            messageOutput.writeLong(object.senderId);
            messageOutput.writeLong(object.recipientId);
            messageOutput.writeLong(object.timestamp);
            // Like the Parcel form, the conversation is written as its id string or null.
            messageOutput.writeNullableString(object.conversationId == null ? null : object.conversationId.getId());
            // The attachment goes through its own serializer, which receives the attachment even
            // when it is null.
            DmAttachment.SERIALIZER.write(messageOutput, object.attachment);
            messageOutput.writeTypedInt((byte) 2, object.type);
            messageOutput.writeNullableString(object.text);
            messageOutput.writeBoolean(object.isPinned);
        }

        @NonNull
        @Override
        public final ObjectBuilder createBuilder() {
            return new Builder();
        }

        @Override
        public final void deserialize(
            @NonNull SerializerInput input, @NonNull ObjectBuilder builder, int version
        ) throws IOException, ClassNotFoundException {
            // Reads the fields in serialize's order; only the pre-version-1 gap differs.
            Builder messageBuilder = (Builder) builder;
            messageBuilder.id = input.readLong();
            messageBuilder.senderId = input.readLong();
            messageBuilder.recipientId = input.readLong();
            messageBuilder.timestamp = input.readLong();
            messageBuilder.conversationId = com.twitter.model.dm.ConversationId.fromNullableString(input.readNullableString());
            messageBuilder.attachment = (DmAttachment) DmAttachment.SERIALIZER.read(input);
            messageBuilder.type = input.readInt();
            messageBuilder.text = input.readNullableString();
            // Versions before 1 wrote an extra string, which is skipped.
            if (version < 1) {
                input.readNullableString();
            }
            messageBuilder.isPinned = input.readBoolean();
        }
    }

    /**
     * Mutable holder used by fromAttachment and by Serializer.deserialize before a draft is built.
     */
    public static final class Builder extends ObjectBuilder {

        public long id;
        public long senderId;
        public long recipientId;
        public long timestamp;
        public ConversationId conversationId;
        public DmAttachment attachment;
        /**
         * Drafts default to type 1 unless set.
         */
        public int type = 1;
        public String text;
        public boolean isPinned;


        @NonNull
        @Override
        public final Object build() {
            return new DmMessageDraft(this);
        }

        @Override
        public final boolean isValid() {
            // Valid only for a positive id, and any attachment must carry that same id; for
            // example id 5 with an attachment whose id is 7 is rejected, while id 5 without an
            // attachment passes.
            return id > 0 && (attachment == null || attachment.id == id);
        }
    }
}
