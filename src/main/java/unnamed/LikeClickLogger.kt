/*
 * Logs a like click with the time elapsed since currentState's start time, and does nothing when
 * that state is inactive. A null currentState throws NullPointerException.
 */
package unnamed

class LikeClickLogger(systemClock: SystemClock2) : TimedEventLogger(systemClock) {
    operator fun invoke(eventPrefix: EventComponentPrefix) {
        val likeState = currentState!!
        if (!likeState.isActive) return

        val now = clock.now()
        val clickState = currentState!!
        val duration = now - clickState.startTime
        logEvent(eventPrefix, null, "like", "click", duration)
    }
}
