/*
 * Four stateless events: idle, loading, failed and empty, each a singleton.
 */
package unnamed

sealed class SealedEvent : EmptyMarker7 {
    object Idle : SealedEvent()
    object Loading : SealedEvent()
    object Failed : SealedEvent()
    object Empty : SealedEvent()
}
