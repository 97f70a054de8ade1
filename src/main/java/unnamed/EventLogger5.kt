/*
 * Declares three logging calls: an indexed entity event, an attempt with a value and reason, and a
 * position span.
 */
package unnamed

interface EventLogger5 {

    fun logEvent(index: Long, entityId: String, owner: String)

    fun logEventWithValue(attemptId: String, value: Long, autoplayResultReason: String)

    fun logDuration(startPositionMs: Long, endPositionMs: Long)
}
