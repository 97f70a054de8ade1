/*
 * Closed set of navigation events: back, reset and dismissal objects, plus data-carrying click and
 * arrival events.
 */
package unnamed

sealed class NavigationEvent4 : EmptyMarker7 {

    object Back : NavigationEvent4()

    data class ItemClicked(val item: NavigationItem) : NavigationEvent4()

    object Reset : NavigationEvent4()
    data class NavigatedTo(val screen: NavigationScreen) : NavigationEvent4()
    object Dismissed : NavigationEvent4()
}
