/*
 * Converts ParticipantsNotAddedEntry values to and from a binary stream. Write emits a long, a
 * string, a long and a data object, and read takes them back in that order. When versionNumber is
 * below 1, read also skips the extra older-format values.
 */
package unnamed

object MetadataEntrySerializer : ObjectSerializer2<ParticipantsNotAddedEntry>(1) {
    @JvmField
    val metadataListSerializer: Serializer2<List<String>> =
        CollectionSerializers.listSerializer(DisplayTypeSerializer.STRING)

    /**
     * The fields are read in write's order, with the skipped values placed around the data, so a
     * stream written in either format stays aligned.
     */
    override fun read(input: Input, versionNumber: Int): ParticipantsNotAddedEntry {
        val timestamp = input.readLong()
        val key = input.readNotNullString()

        val sortIndex = input.readLong()
        // Version 0 stored extra values here that are read and discarded
        if (versionNumber < 1) {
            input.readLong()
            input.readInt()
        }

        val data = input.readNotNullObject(metadataListSerializer)

        // Version 0 stored one more value after the data
        if (versionNumber < 1) {
            input.readLong()
        }
        return ParticipantsNotAddedEntry(timestamp, key, sortIndex, data)
    }

    override fun write(
        output: Output<out Output<*>>,
        value: ParticipantsNotAddedEntry
    ) {
        // The write order here sets the order that read relies on.
        output.writeLong(value.id).writeString(value.conversationId)
            .writeLong(value.date)
            .writeNotNullObject(value.data, value.dataSerializer)
    }
}
