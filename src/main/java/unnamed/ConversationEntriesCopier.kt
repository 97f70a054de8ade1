/*
 * Sets the abuse flag on stored conversation entries. It selects rows whose entry_id is among the
 * event's ids, decodes each row's bytes, and writes back a flagged copy under the same sort id.
 */
package unnamed

class ConversationEntriesCopier constructor(
    private val conversationEntriesSourceReader: ObservableStore<ConversationEntries.Entry>,
    private val conversationEntriesSourceWriter: Buildable2<ConversationEntries.Builder.Entry>
) {
    fun copyEntries(event: MessageCreateEvent) {
        val query = ModelQueryBuilder()
            .where(ContentValueBuilder.`in`("entry_id", event.messageCreateEventIds))
            .build()
        // use closes the cursor even if decoding or writing throws.
        conversationEntriesSourceReader.getStreamFor(query).use { cursor ->
            while (cursor.moveToNext()) {
                val data = cursor.current.data
                val codec = EntryCodec.Format
                val entry = ByteSerializer.deserialize(data, codec)
                // Rows that do not decode to an entry are skipped silently. Each written row is
                // committed on its own, so an exception midway leaves earlier rows already
                // rewritten.
                if (entry != null) {
                    val cursorId = cursor.current.sortId
                    // Rewrite the entry with the flag set, keeping its sort id
                    val entryToWrite = entry.copy(abuse = true)
                    val rowWriter = conversationEntriesSourceWriter.rowWriter
                    val row: ConversationEntries.Builder.Entry = rowWriter.row
                    row.withData(ByteSerializer.serialize(entryToWrite, codec))
                    row.withCursorEntryId(cursorId)
                    rowWriter.commit()
                }
            }
        }
    }

}
