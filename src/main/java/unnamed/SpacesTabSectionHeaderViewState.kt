/*
 * Title and subtitle shown in a section header of the spaces tab.
 */
package unnamed

data class SpacesTabSectionHeaderViewState(
    val title: String,
    val subtitle: String,
) : ViewState2
