/*
 * Search input events: a changed query with its text, or a clear.
 */
package unnamed

sealed class SearchEvent2 : EmptyMarker7 {
    data class QueryInputChanged(val query: String) : SearchEvent2()
    object Cleared : SearchEvent2()
}
