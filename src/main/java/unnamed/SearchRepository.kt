package unnamed

/**
 * The settings entries that a search query finds ([NavigationItemsProvider]), which
 * [SearchStateController] asks for each query typed.
 */
interface SearchRepository {
    fun search(query: String): List<SearchableItem>
}
