/*
 * Reports whether a space is available for replay and its parsed broadcast state is ended or timed
 * out.
 */
package unnamed

object CallStateChecker {
    fun AudioSpaceMetadata.isEndedOrTimedOut(): Boolean {
        val broadcastState = BroadcastState.fromApiName(state)
        return isSpaceAvailableForReplay && (broadcastState == BroadcastState.TIMED_OUT || broadcastState == BroadcastState.ENDED)
    }
}
