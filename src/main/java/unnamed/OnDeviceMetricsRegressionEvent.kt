/*
 * Carries one metric regression as a loggable event whose name, sampling, critical flag and
 * payload all come from EventStateHelper given this instance; statisticsType stays private but
 * still counts in equals and toString.
 */
package unnamed

data class OnDeviceMetricsRegressionEvent(
    val metricName: String,
    val anomalyCount: Int,
    val recentEntriesData: List<OnDeviceMetric>,
    val pastVersionsData: Map<Int, Any>,
    private val statisticsType: String


) : LoggableEvent {

    override fun getEventName() = EventStateHelper.getLabel(this)
    override fun getIsSampled() = EventStateHelper.isPinned(this)
    override fun getIsCritical() = EventStateHelper.isHidden(this)
    override fun getUnsampledEventPayload() = EventStateHelper.getDefaultState(this)
}
