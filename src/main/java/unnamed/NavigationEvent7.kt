/*
 * Sealed action type with two singleton cases, Dismiss and Back.
 */
package unnamed

sealed class NavigationEvent7 : ActionType {
    object Dismiss : NavigationEvent7()

    object Back : NavigationEvent7()
}
