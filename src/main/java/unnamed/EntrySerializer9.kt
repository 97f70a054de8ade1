package unnamed

object EntrySerializer9 : ObjectSerializer<JoinConversationEntry>(version = 2) {
    val metadataSerializer: Serializer<List<Long>> = CollectionSerializers.getListSerializer(DisplayTypeSerializer.LONG)

    /**
     * Reads in write order; revisions below 2 hold an extra boolean after createdAt, and below 1
     * an extra long after data, both discarded.
     */
    override fun read(input: ObjectInput2, revision: Int) = with(input) {
        val timestamp = readLong()
        val key = readNotNullString()
        val sortIndex = readLong()
        val createdAt = readLong()
        // older versions stored a value that is no longer used
        if (revision < 2) {
            readBoolean()
        }
        val data = readNotNullObject(metadataSerializer)
        // older versions stored a value that is no longer used
        if (revision < 1) {
            readLong()
        }
        JoinConversationEntry(
            timestamp = timestamp,
            key = key,
            sortIndex = sortIndex,
            createdAt = createdAt,
            data = data
        )
    }

    /**
     * Writes the version 2 layout without either legacy field; read must follow this exact order.
     */
    override fun write(output: ObjectOutput2, entry: JoinConversationEntry) {
        with(output) {
            writeLong(entry.timestamp)
                .writeString(entry.key)
                .writeLong(entry.sortIndex)
                .writeLong(entry.createdAt)
                .writeObject(entry.data, metadataSerializer)
        }
    }
}
