/*
 * Reads and writes JoinConversationEntry in a binary layout at revision 2: four fields, then a
 * list of longs through metadataSerializer. read skips fields that older revisions stored, so the
 * field order must stay fixed.
 */
package unnamed

object EntrySerializer9 : ObjectSerializer2<JoinConversationEntry>(2) {
    val metadataSerializer: Serializer2<List<Long>> = CollectionSerializers.listSerializer(DisplayTypeSerializer.LONG)

    override fun read(input: Input, revision: Int) = with(input) {
        val timestamp = readLong()
        val key = readNotNullString()
        val sortIndex = readLong()
        val createdAt = readLong()
        // older versions stored a value that is no longer used
        if (revision < 2) {
            readBoolean()
        }
        // A revision 0 record holds a boolean before this list and a long after it, while revision
        // 1 holds only the boolean.
        val data = readNotNullObject(metadataSerializer)
        // older versions stored a value that is no longer used
        if (revision < 1) {
            readLong()
        }
        JoinConversationEntry(
            id = timestamp,
            conversationId = key,
            date = sortIndex,
            senderId = createdAt,
            data = data
        )
    }

    /**
     * Writes only the revision 2 layout, which read handles with both skips off.
     */
    override fun write(output: Output<out Output<*>>, entry: JoinConversationEntry) {
        with(output) {
            writeLong(entry.id)
                .writeString(entry.conversationId)
                .writeLong(entry.date)
                .writeLong(entry.senderId)
                .writeObject(entry.data, metadataSerializer)
        }
    }
}
