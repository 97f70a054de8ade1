/*
 * Immutable screen state holding input text, location configs, and loading, finish and error
 * flags.
 */
package unnamed

data class ExploreLocationsViewState(
    val inputText: String = "",
    val locations: List<ConnectionConfig> = emptyList(),
    val loading: Boolean = false,
    val finishActivity: Boolean = false,
    val showError: Boolean = false
)
