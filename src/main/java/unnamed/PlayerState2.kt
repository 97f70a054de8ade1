/*
 * Sealed player state implementing EmptyMarker7, with Idle as a singleton state.
 */
package unnamed

sealed class PlayerState2 : EmptyMarker7 {
    object Idle : PlayerState2()
}
