package unnamed

import com.twitter.analytics.tracking.TrackingEvent

class FlowReferrerResolver @JvmOverloads constructor(private val appEventTracker: TrackingEvent = TrackingEvent.get()) {

    private fun buildFlowStartInfo(flowStartLocation: String, taskQuery: FlowRequest): FlowStartInfo {
        val referrerPair = appEventTracker.loadReferrer()
        val referrer = referrerPair.first()
        val referrerLinkns = referrerPair.second()
        // Referrer info is left null only when both referrer parts are empty.
        val referrerInfo = if (!isNotEmpty(referrer) && !isNotEmpty(referrerLinkns)) {
            null
        } else {
            ReferrerInfo(referrer, referrerLinkns)
        }
        return FlowStartInfo(
            ScreenName(flowStartLocation),
            taskQuery.extras,
            referrerInfo)
    }

    /**
     * Adds the reason and the flow start info, with the referrer, to the state of the task query
     * when either the reason or the source is present.
     *
     * @param taskQuery The task query to read from.
     *
     * @return The updated state, or the original state if neither is present.
     */
    fun resolveTaskQuery(taskQuery: FlowRequest): SerializableRecord {
        // With neither reason nor source set, the original state object is returned unchanged.
        if (!isNotEmpty(taskQuery.reason) && !isNotEmpty(taskQuery.source)) {
            return taskQuery.state
        }
        val builder = SerializableRecord.Builder(taskQuery.state)
        // Each field is applied only when non-empty, so a reason alone adds no flow start info.
        taskQuery.reason?.let { if (isNotEmpty(it)) it else null }?.let { reason -> builder.setLabel(reason) }
        // The source becomes the screen name of the flow start info.
        taskQuery.source?.let { if (isNotEmpty(it)) it else null }?.let { source ->
            builder.setKind(buildFlowStartInfo(source, taskQuery))
        }
        return builder.build()
    }

}
