/*
 * Closed event type implementing EmptyMarker7, whose only case is the Dismissed singleton.
 */
package unnamed

sealed class SealedEvent2 : EmptyMarker7 {
    public object Dismissed : SealedEvent2() {
    }
}
