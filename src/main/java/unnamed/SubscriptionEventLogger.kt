/*
 * Logs subscription start, error and end events through UndoEventScribe and times each session
 * with Clock3. Start records the time and sets an active flag; end logs only while that flag is
 * set, then clears it.
 */
package unnamed

/**
 * Event logger for the subscription events using the existing undo event scribe functionality
 */
class SubscriptionEventLogger : SubscriptionEventTracker {
    /**
     * Stays -1 until the first start; only read by an end that follows a start.
     */
    private var lastStartTimeSeconds: Int = -1
    private var isStreamActive: Boolean = false

    override fun onSubscriptionStart(userId: String?) {
        lastStartTimeSeconds = Clock3.now().toInt()

        UndoEventScribe.logEvent(
            SubscriptionScribeEvents.startEvent(),
            socialProof = userId
        )

        isStreamActive = true
    }

    /**
     * Errors leave the active flag untouched, so a later end still logs its duration.
     */
    override fun onSubscriptionError(subscriptionErrorMessage: String) {
        UndoEventScribe.logEvent(
            SubscriptionScribeEvents.errorEvent(),
            latency = subscriptionErrorMessage
        )
    }

    override fun onSubscriptionEnd(endReason: SubscriptionEventTracker.EndReason) {
        // A second end, or an end with no start, is ignored because the flag is already false.
        if (isStreamActive) {
            val endTimeSeconds = Clock3.now().toInt()
            UndoEventScribe.logEvent(
                SubscriptionScribeEvents.endEvent(),
                position = endReason.scribeValue,
                duration = endTimeSeconds - lastStartTimeSeconds
            )
            isStreamActive = false
        }
    }
}
