/*
 * Screen state holding module list items and a loading flag that defaults to false.
 */
package unnamed

data class ModuleOverviewViewState(
    val loading: Boolean = false,
    val listItems: List<ModuleListItem>
) : ViewState2
