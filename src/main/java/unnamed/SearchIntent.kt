/*
 * Search states: idle, or a new query carrying its text.
 */
package unnamed

sealed class SearchIntent {
    object Idle : SearchIntent()

    data class NewQuery(val query: String) : SearchIntent()
}
