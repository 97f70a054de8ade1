/*
 * Listener with two callbacks, one for RequestState events and one for CallRequestState events.
 */
package unnamed

interface PlayerEventListener2 {
    fun onPrimaryEvent(event: RequestState)

    fun onSecondaryEvent(event: CallRequestState)
}
