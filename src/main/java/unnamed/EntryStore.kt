package unnamed

/**
 * Manages storage and access of [SerializableItem] instances.
 */
interface EntryStore {

    /**
     * Saves the provided [entry].
     *
     * @param entry The [SerializableItem] to save.
     * @param alreadyNormalized Whether or not [entry] has already been normalized.
     * @param callback The callback to be invoked after the save operation.
     */
    fun save(
            entry: SerializableItem<*>,
            alreadyNormalized: Boolean,
            callback: (TimelineRequestBuilder<*>) -> Unit = {})

    /**
     * Gets the [SerializableItem] with id [entryId].
     *
     * @param entryId The id of the item to get.
     *
     * @return The item with id [entryId].
     */
    fun getEntry(entryId: Long): SerializableItem<*>

    /**
     * Deletes the [SerializableItem]s with the provided [ids]
     *
     * @param ids The ids of the [SerializableItem]s to delete.
     */
    fun deleteEntries(vararg ids: Long)

    fun setLabel(label: String)

    /**
     * Only a message string is reported; no exception or cause is passed.
     */
    fun reportError(errorMessage: String)
}
