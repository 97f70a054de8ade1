/*
 * Tracks a timed message through a state machine: each event moves the record between RecordState
 * values, and the message callbacks are held only weakly, so isMessageCollected turns true once
 * they are garbage collected.
 */
package unnamed

import java.lang.ref.WeakReference

/**
 * Record of a timed message.
 */
class CoordinatedMessageRecord internal constructor(
    message: TimedMessageQueue.MessageCallbacks,
    val duration: Long
) {
    val messageRef: WeakReference<TimedMessageQueue.MessageCallbacks> = WeakReference(message)
    var state = RecordState.READY
        private set

    val isMessageCollected: Boolean
        get() = messageRef.get() == null

    /**
     * Synchronized, so the allowed-from check, the state change and the side effect run as one
     * step; an event not allowed from the current state is only logged and leaves the state
     * unchanged.
     */
    @Synchronized
    fun handleEvent(event: StateEvent, sideEffect: Transformer3<in CoordinatedMessageRecord, UnitValue>) {
        if (event.allowedFrom.contains(state)) {
            state = event.nextState
            sideEffect(this)
        } else {
            Logger7.log(
                TAG,
                "${event.javaClass.simpleName} ignored, because it is not allowed on message in state $state"
            )
        }
    }

    private companion object {
        private const val TAG = "CoordinatedMessageRecord"
    }
}
