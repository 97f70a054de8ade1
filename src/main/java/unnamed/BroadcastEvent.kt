/*
 * Sealed event type whose only case carries the selected broadcast's id.
 */
package unnamed

sealed class BroadcastEvent {
    class BroadcastSelected(val broadcastId: String) : BroadcastEvent()
}
