/*
 * Optional text resolvers for an empty list's title, description and button.
 */
package unnamed

data class EmptyListViewState (
    val title: StringResolver? = null,
    val description: StringResolver? = null,
    val positiveButtonText: StringResolver? = null
) : ViewState2 {
}
