package unnamed

/**
 * keyToIndexMap maps item keys to indices from 0 to itemCount - 1.
 */
interface LazyItemProvider {
    /**
     * The number of items in the list.
     */
    val itemCount: Int

    /**
     * The keys used by the items of the list.
     */
    val keyToIndexMap: Map<Any, Int>

    /**
     * The content for a specific item on the list.
     */
    fun getContent(index: Int): Function2<Composer?, Int, Unit>?

    /**
     * Takes an item index and return the key associated with that item
     * @param index the index for which we want to get the key.
     */
    fun getKey(index: Int): Any
}
