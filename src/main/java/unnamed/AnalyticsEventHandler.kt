/*
 * Converts each CesAnalyticsLog event into a CesAnalyticsEvent and records it against the given
 * user.
 */
package unnamed

import com.twitter.util.user.UserIdentifier

class AnalyticsEventHandler(
    private val analyticsRecorder: AnalyticsRecorder
) : AbstractLogHandler<CesAnalyticsLog>(CesAnalyticsLog::class.java) {

    override fun onEvent(userIdentifier: UserIdentifier, event: CesAnalyticsLog) {
        // Only timestamp and data come from the event; both middle fields are always zero.
        val payload = CesAnalyticsPayload(event.timestamp, 0L, 0L, event.data)
        analyticsRecorder.record(userIdentifier, CesAnalyticsEvent(payload))
    }
}
