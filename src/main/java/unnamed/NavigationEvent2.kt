/*
 * Navigation events: a click carrying an Int id, plus singleton Back and Dismiss.
 */
package unnamed

sealed class NavigationEvent2 : EmptyMarker7 {
    data class NavigationClicked(val id: Int) : NavigationEvent2()
    object Back: NavigationEvent2()
    object Dismiss: NavigationEvent2()
}
