/*
 * Immutable screen state that pairs the current search query with its results.
 */
package unnamed

data class CollaboratorsSearchViewState(
    val query: String,
    val results: SearchResultState2
) : EmptyMarker18
