/*
 * Search actions: a query text change that carries the new text, or idle.
 */
package unnamed

sealed class SearchAction : EmptyMarker7 {
    data class QueryTextChanged(val query: String) : SearchAction()
    object Idle : SearchAction()
}
