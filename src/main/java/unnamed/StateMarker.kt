/*
 * Two singleton states, Empty and Loaded, under a sealed hierarchy.
 */
package unnamed

sealed class StateMarker : EmptyMarker7 {
    object Empty : StateMarker()
    object Loaded : StateMarker()
}
