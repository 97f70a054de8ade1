/*
 * Screen state for the Tip Jar providers list, enabled and empty by default.
 */
package unnamed

internal data class TipJarProvidersScreenState(
    val isEnabled: Boolean = true,
    val items: List<TipJarProvidersState> = emptyList(),
    val shouldShowNavigation: Boolean = false
) : EmptyMarker
