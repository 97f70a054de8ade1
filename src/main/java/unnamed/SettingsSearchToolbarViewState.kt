/*
 * Immutable toolbar state holding the search query, empty by default; withQueryText returns an
 * updated copy.
 */
package unnamed

data class SettingsSearchToolbarViewState(
    val queryText: String = ""
) : ViewState2 {

    fun withQueryText(queryText: String): SettingsSearchToolbarViewState {
        return copy(queryText = queryText)
    }
}
