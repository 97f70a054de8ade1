/*
 * Immutable description of one search shortcut, with filters defaulting to an empty list.
 */
package unnamed

data class IntentfulSearchIntent(
    val label: String,
    val icon: Int,
    val color: Int,
    val searchType: Int,
    val searchMode: Int,
    val filters: List<IntentfulSearchFilter> = emptyList(),
    val scribeElement: String
)
