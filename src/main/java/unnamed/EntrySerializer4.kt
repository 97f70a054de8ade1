/*
 * Serializes a ReactionEntry at version 2 and its Metadata at version 1, through the nested
 * MetadataSerializer. write emits the id, conversation id, date, sender id, metadata and linked
 * entry id. read takes them back in that order and also accepts version 1 records.
 */
package unnamed

/**
 * Version 2 layout. The write order below must match the read order exactly.
 */
object EntrySerializer4 : ObjectSerializer2<ReactionEntry>(2) {

    object MetadataSerializer : ObjectSerializer2<ReactionEntry.Metadata?>(1) {

        /**
         * Reads the key, message id and request id in the order write puts them. Changing one side
         * alone would shift every later field.
         */
        override fun read(input: Input, versionNumber: Int): ReactionEntry.Metadata {
            return ReactionEntry.Metadata(
                key = input.readNotNullString(),
                messageId = input.readLong(),
                requestId = input.readString()
            )
        }

        override fun write(output: Output<out Output<*>>, data: ReactionEntry.Metadata?) {
            output.writeString(data!!.key)
                .writeLong(data.messageId)
                .writeString(data.requestId)
        }
    }

    override fun write(output: Output<out Output<*>>, entry: ReactionEntry) {
        output.writeLong(entry.id)
            .writeString(entry.conversationId)
            .writeLong(entry.date)
            .writeLong(entry.senderId)
            .writeObject(entry.data, MetadataSerializer)
            .writeLong(entry.linkedEntryId)
    }

    /**
     * The local names do not match the fields they fill. The first long is the id, the string is
     * the conversation id, and the next two longs are the date and sender id, as write emits them.
     */
    override fun read(input: Input, versionNumber: Int): ReactionEntry {
        val timestamp = input.readLong()
        val key = input.readNotNullString()
        val sortIndex = input.readLong()
        val createdAt = input.readLong()
        // Version 1 records hold one extra field between createdAt and the metadata. Skipping it
        // keeps the following reads aligned.
        if (versionNumber < 2) input.skipField()
        return ReactionEntry(
            id = timestamp,
            conversationId = key,
            date = sortIndex,
            senderId = createdAt,
            data = input.readNotNullObject(MetadataSerializer)!!,
            linkedEntryId = input.readLong()
        )
    }
}
