/*
 * Enumerates search input actions. Typed text and a chosen recent query each carry a string, and
 * five payload-free objects open, focus, close, dismiss or clear the search.
 */
package unnamed

sealed class SearchAction2 : ActionType {
    data class TypedQuery(val input: String) : SearchAction2()
    data class RecentSearchQuery(val query: String) : SearchAction2()
    object OpenSearch : SearchAction2()
    object FocusSearch : SearchAction2()
    object CloseSearch : SearchAction2()
    object DismissSearch : SearchAction2()
    object ClearSearch : SearchAction2()
}
