/*
 * Singleton states for navigation and for saving or restoring state. None carry data, so callers
 * match them by identity or with when.
 */
package unnamed

sealed class NavigationState {
    object Pushed : NavigationState()
    object Popped : NavigationState()
    object Reset : NavigationState()
    object Unchanged : NavigationState()
    object Saved : NavigationState()
    object Restored : NavigationState()
    object RestoreFailed : NavigationState()
    object NotStored : NavigationState()
    object StoreSkipped : NavigationState()
    object Empty : NavigationState()
    object Idle : NavigationState()
}
