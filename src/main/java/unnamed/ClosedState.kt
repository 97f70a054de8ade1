/*
 * Sealed closed-state type with one singleton object subtype, ClosedStateInstance.
 */
package unnamed

sealed class ClosedState : EmptyMarker7 {
    object ClosedStateInstance : ClosedState()
}
