package unnamed

/**
 * Filters a list of [Item]s, either directly or by a query.
 */
interface ItemFilter {

    /**
     * The input may hold nulls; the returned list holds no nulls.
     */
    fun filterItems(items: List<Item?>): List<Item>

    fun filterByQuery(untrimmedQuery: String): List<Item>

}
