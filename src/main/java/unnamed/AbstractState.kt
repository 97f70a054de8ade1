/*
 * Sealed state hierarchy whose only shown case is the singleton Idle.
 */
package unnamed

sealed class AbstractState() : EmptyMarker7 {
    object Idle : AbstractState()
}
