package unnamed

interface TagStore {
    /**
     * Returned as a Set, so an id added more than once appears only once.
     */
    fun getItems(): Set<String>
    fun addItems(tagIds: List<String>)
    fun getTimestamp(): Long
}
