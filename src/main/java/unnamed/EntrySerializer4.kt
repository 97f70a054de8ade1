package unnamed

/** Reads and writes a [ReactionEntry] (type 25): its entry columns, its reaction and the message it reacts to. */
object EntrySerializer4 : ObjectSerializer2<ReactionEntry>() {
    override fun write(output: Output<out Output<*>>, entry: ReactionEntry) {
        output.writeLong(entry.id)
            .writeNotNullString(entry.conversationId)
            .writeLong(entry.date)
            .writeLong(entry.senderId)
            .writeNotNullObject(entry.data, MetadataSerializer)
            .writeLong(entry.linkedEntryId)
    }

    override fun read(input: Input, versionNumber: Int): ReactionEntry =
        ReactionEntry(
            input.readLong(),
            input.readNotNullString(),
            input.readLong(),
            input.readLong(),
            input.readNotNullObject(MetadataSerializer)!!,
            input.readLong()
        )

    /** A reaction's data: the reaction key, the message's id and the request that sent it. */
    object MetadataSerializer : ObjectSerializer2<ReactionEntry.Metadata?>() {
        override fun write(output: Output<out Output<*>>, metadata: ReactionEntry.Metadata?) {
            output.writeNotNullString(metadata!!.key)
                .writeLong(metadata.messageId)
                .writeNullableString(metadata.requestId)
        }

        override fun read(input: Input, versionNumber: Int): ReactionEntry.Metadata =
            ReactionEntry.Metadata(input.readNotNullString(), input.readLong(), input.readNullableString())
    }
}
