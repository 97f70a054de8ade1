/*
 * A sealed set of search intents; its one case carries the query string the user typed.
 */
package unnamed

sealed class SearchIntent2 : EmptyMarker7 {
    data class TypedQuery(val query: String) : SearchIntent2()
}
