/*
 * Serializes a Message and its nested Metadata as fixed sequences of positional fields. Reading
 * accepts version 0 data by skipping or discarding fields that only that older layout carries,
 * while writing always emits the version 1 layout. Because fields have no names in the stream,
 * read and write must keep the same order and types.
 */
package unnamed

import android.annotation.SuppressLint
import java.io.IOException

object EntrySerializer8 : ObjectSerializer<Message>(1) {
    @Throws(IOException::class, ClassNotFoundException::class)
    override fun read(input: Input, versionNumber: Int): Message {
        val dmEntryId = input.readLong()
        val conversationId = input.readNotNullString()
        val mqttTime = input.readLong()
        val mqttSequenceId = input.readLong()

        // Version 0 streams hold an extra value here that is skipped before the metadata object.
        if (versionNumber < 1) {
            input.skip()
        }

        val metadata = input.readNotNullObject(MetadataSerializer)
        // A trailing long in version 0 streams is read and thrown away so the stream position
        // stays aligned.
        if (versionNumber < 1) {
            input.readLong()
        }

        return Message(
            dmEntryId,
            conversationId,
            mqttTime,
            mqttSequenceId,
            metadata
        )
    }

    @SuppressLint("DisallowedMethod")
    @Throws(IOException::class)
    override fun write(output: Output<*>, entry: Message) {
        // Write order mirrors read order: id, conversation id, createdAt, updatedAt, then
        // metadata, which read back as dmEntryId, conversationId, mqttTime and mqttSequenceId.
        output
            .writeLong(entry.id)
            .writeString(entry.conversationId)
            .writeLong(entry.createdAt)
            .writeLong(entry.updatedAt)
            .writeObject(entry.data, MetadataSerializer)
    }

    object MetadataSerializer : ObjectSerializer<Message.Metadata>(1) {
        @Throws(IOException::class, ClassNotFoundException::class)
        override fun read(input: Input, versionNumber: Int): Message.Metadata {
            val messageId = input.readLong()
            val track = input.readObject(TrackSpec.serializers)
            val text = input.readNotNullString()

            // Version 0 metadata carries three skipped values and an int between the text and the
            // tweet content, all discarded.
            if (versionNumber < 1) {
                input.skip()
                input.skip()
                input.skip()
                input.readInt()
            }

            // A null tweet content fails here with a NullPointerException.
            val tweetContent = input.readObject(TweetContent.SERIALIZER)!!

            if (versionNumber < 1) {
                input.readString()
                input.readObject(EntityMetadata.SERIALIZER)
            }

            // A null participant list is read back as an empty list.
            val participants = input.readObject(CollectionSerializers.listSerializer(EntrySerializer4)) ?: emptyList()
            val deliveryStatus = Message.DeliveryStatus.fromValue(input.readInt())
            val sequenceNumber = input.readInt()
            val attachment = input.readObject(DraftAttachment.SERIALIZER)
            val requestId = input.readString()

            val messageExtra = input.readObject(MessageExtra.SERIALIZER)

            return Message.Metadata(
                messageId,
                tweetContent,
                text,
                participants,
                track,
                deliveryStatus,
                sequenceNumber,
                attachment,
                requestId,
                messageExtra
            )
        }

        @SuppressLint("DisallowedMethod")
        @Throws(IOException::class)
        override fun write(output: Output<*>, metadata: Message.Metadata) {
            // The int written from priority is read back as sequenceNumber, and clientId as
            // requestId, since matching is by position alone.
            output
                .writeLong(metadata.id)
                .writeObject(metadata.trackSpec, TrackSpec.serializers)
                .writeString(metadata.text)
                .writeObject(metadata.tweetContent, TweetContent.SERIALIZER)
                .writeObject(metadata.participants, CollectionSerializers.listSerializer(EntrySerializer4))
                .writeInt(metadata.deliveryStatus.value)
                .writeInt(metadata.priority)
                .writeObject(metadata.attachment, DraftAttachment.SERIALIZER)
                .writeString(metadata.clientId)
                .writeObject(metadata.messageExtra, MessageExtra.SERIALIZER)
        }
    }
}
