/*
 * Groups the five call analytics trackers so they are passed around as one object. The companion
 * builds one shared instance from bare anonymous subclasses of each tracker, and default() always
 * returns that same instance.
 */
package unnamed

open class CallAnalyticsHelpers(
    val requestScreenAnalyticsHelper: RequestScreenTracker,
    val cancelRequestAnalyticsHelper: CancelRequestTracker,
    val configureAnalyticsHelper: ConfigureTracker,
    val countdownScreenAnalyticsHelper: CountdownTracker,
    val hangUpAnalyticsHelper: HangUpAnalytics,
) {

    companion object {
        private val DEFAULT = CallAnalyticsHelpers(
            object : RequestScreenTracker() {},
            object : CancelRequestTracker() {},
            object : ConfigureTracker() {},
            object : CountdownTracker() {},
            object : HangUpAnalytics() {},
        )

        fun default() = DEFAULT
    }
}
