/*
 * Stores serialized conversation entries in the ConversationEntries table. save fills one writer
 * row from an item and then commits or inserts it. getEntry reads an item back by entry_id. The
 * delete methods build a where clause and hand it to reportError, which passes it to the writer's
 * delete.
 */
package unnamed

class ConversationEntryRepository(private val entryWriter: Buildable2<ConversationEntries.Writer.Row>, private val modelReader: ModelReader) : EntryStore {

    override fun reportError(whereClause: String) {
        entryWriter.delete(whereClause)
    }

    override fun getEntry(entryId: Long): SerializableItem<*> {
        // Queries by entry_id and keeps the last match if several rows share the id. use closes
        // the query result once the item is taken.
        return modelReader.query(
            ConversationEntries::class.java, "entry_id", listOf(entryId), SerializableItem::class.java).use {
            it.last()
        }
    }

    override fun save(
        entry: SerializableItem<*>,
        shouldCommit: Boolean,
        setExtraColumns: (TimelineRequestBuilder<*>) -> Unit
    ) {
        val writer = entryWriter.rowWriter

        // Column setters take item getters whose names differ: both the cursor and sort ids come
        // from getTimestamp, and the user id from getCreatedAt. setExtraColumns runs last, so it
        // can override any of them.
        writer.row.apply {
            withCursorEntryId(entry.getTimestamp())
            withSortEntryId(entry.getTimestamp())
            withConversationId(entry.getKey())
            withCreatedTime(entry.getSortIndex())
            withEntryType(entry.getType())
            withData(entry.toByteArray())
            withUserId(entry.getCreatedAt())
            setExtraColumns(this)
        }

        if(shouldCommit)
            writer.commit()
        else
            writer.insert()
    }

    override fun deleteEntries(vararg entryIds: Long) {
        // A single IN clause on entry_id covers every given id, so ids 3 and 7 remove both rows in
        // one delete.
        val idFilter =
            ContentValueBuilder.`in`(
                "entry_id",
                *entryIds.toTypedArray()
            )
        reportError(idFilter)
    }

    override fun setLabel(conversationId: String) {
        // Deletes every entry whose conversation_id equals the argument, through the same delete
        // path.
        val convIdFilter = ContentValueBuilder.equals("conversation_id", conversationId)
        reportError(convIdFilter)
    }
}
