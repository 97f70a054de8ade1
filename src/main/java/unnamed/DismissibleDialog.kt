package unnamed

/**
 * A filter data source that its owner can also close.
 */
interface DismissibleDialog : DataSource3<FilterState, FilterEvent> {
    /**
     * Dismisses the dialog.
     */
    fun dismiss()
}
