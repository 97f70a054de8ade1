package unnamed

/**
 * Defines what an [Entry] list model needs.
 */
interface EntryListModel : Annotated2 {
    /**
     * Individual entries may be null, and so may the content.
     */
    fun getEntries(): List<Entry?>

    fun getContent(): EntryContent?
    val isEnabled: Boolean
}
