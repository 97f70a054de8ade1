package unnamed

import com.twitter.util.user.UserIdentifier

/** Log handler for PCT events.  */
class PctEventScribeHandler : AbstractLogHandler<PctEvent>(PctEvent::class.java) {
    /**
     * For each PCT span, log the span's attributes under the "PctEvent" tag.
     */
    override fun logEvent(
        userIdentifier: UserIdentifier,
        event: PctEvent,
    ) {
        // The output depends only on the event; the user identifier does not change it.
        Logger7.log(NAMESPACE, formatEvent(event))
    }

    companion object {
        private const val NAMESPACE = "PctEvent"

        /** Returns the event's span attributes in a semicolon separated format.  */
        fun formatEvent(event: PctEvent): String {
            val sb =
                StringBuilder()
            val span = event.pctSpan
            // Fields follow a fixed order and each one ends with "; ", so the string always ends
            // with a trailing separator.
            sb.append(span.spanName).append(" logged: ")
                .append("spanId: ").append(span.spanId)
                .append("; duration: ").append(span.endTimeMs - span.startTimeMs).append("ms")
                .append("; start: ").append(span.startTimeMs)
                .append("; end: ").append(span.endTimeMs)
                .append("; completionType: ").append(span.completionType)
                .append("; reportingRate: ").append(span.reportingRate)
                .append("; ")
            return sb.toString()
        }
    }
}
