/*
 * Looks up conversation entries by entry_id and returns the first DmMessageEntry, or null.
 */
package unnamed

fun ModelReader.findEntry(
    entryId: Long
): DmMessageEntry? {
    val entries = this.readById(
        ConversationEntries::class.java,
        "entry_id",
        arrayListOf(entryId),
        SerializableItem::class.java
    )
    try {
        return entries.filterIsInstance<DmMessageEntry>().firstOrNull()
    } finally {
        CursorCloser.close(entries)
    }
}
