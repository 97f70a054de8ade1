/*
 * Filters metric events down to NamedValue3 entries whose names are in a tracked list, logs each
 * one, and stores it through the repository on a background executor with a configured count.
 */
package unnamed

import com.twitter.util.user.UserIdentifier

class OnDeviceMetricsReporter(
    private val onDeviceMetricsRepository: OnDeviceMetricsRepository,
    private val metricsToTrack: List<String> = OnDeviceMetricsConfig.getMetricsToTrack()
) : AbstractLogHandler<NamedValue3>(NamedValue3::class.java) {

    override fun accepts(event: MetricEvent): Boolean {
        val namedEvent = event as? NamedValue3
        val name = namedEvent?.name
        // Both the base class check and a non-null name listed in metricsToTrack are required;
        // null or unlisted names are rejected.
        return super.accepts(event) && name != null && metricsToTrack.contains(name)
    }

    override fun reportEvent(userIdentifier: UserIdentifier, event: NamedValue3) {
        Logger7.log("OnDeviceMetric", "Reported event: ${event.name} with value ${event.value}")
        val eventName = event.name
        val value = event.value
        // The count is read on the calling thread, before the background task runs.
        val count = ConfigProvider7.config.count
        // Events without a name are logged but never stored.
        if (eventName != null) {
            BackgroundExecutor.execute {
                onDeviceMetricsRepository.reportMetric(
                    metricKey = eventName,
                    eventValue = value,
                    count = count
                )
            }
        }
    }
}
