/*
 * Closed set of three stateless outcomes: idle, loading and ready.
 */
package unnamed

sealed class Outcome : EmptyMarker7 {
    object Idle : Outcome()
    object Loading : Outcome()
    object Ready : Outcome()
}
