package unnamed

import com.twitter.util.user.UserIdentifier

/**
 * This class is responsible for logging performance metrics across app cold and warm starts.
 */
class ColdStartTracker(
    private val metricsManager: MetricsRegistry,
    private val applicationManager: ApplicationManager,
    private val systemClock: Clock
) : LaunchEventTracker {
    /**
     * Set when an activity starts and cleared once the timeline cache has rendered.
     */
    private var awaitingTimeline = false

    /**
     * The trace started for the most recent activity start.
     */
    private var currentTrace: MetricTimer? = null

    /**
     * Time from the application manager's start time to [LaunchEventTracker.LaunchEvent.APP_INIT_COMPLETE].
     */
    private var appStartOffsetMs: Long = 0

    /**
     * Time at which [LaunchEventTracker.LaunchEvent.APP_INIT_COMPLETE] was received.
     */
    private var appInitTimeMs: Long = 0

    /**
     * Time at which [LaunchEventTracker.LaunchEvent.ACTIVITY_INIT_START] was received.
     */
    private var activityStartMs: Long = 0

    /**
     * Any metric already registered under this name is removed and destroyed, so a repeated
     * activity start restarts the trace instead of adding a second one.
     */
    private fun startTrace(eventName: String, fixedStartTime: Long): MetricTimer {
        metricsManager.getMetric(eventName)?.let {
            metricsManager.unregister(it)
            it.destroy()
        }

        val trace = TimedSyncTask(eventName, MetricType.DEFAULT, eventName, metricsManager, fixedStartTime)
        metricsManager.register(trace)
        trace.start()
        return trace
    }

    private fun startFirstContentTrace(s: String) {
        // An activity start within 2 seconds of app init counts as a cold start
        val coldStart = activityStartMs - appInitTimeMs < 2_000
        val startType = if (coldStart) "_cold" else "_warm"
        // A cold start backdates the trace by the init offset. For example, an activity start at
        // 11_500 with an offset of 3_000 starts it at 8_500. If init was never seen, appInitTimeMs
        // stays 0 and the start counts as warm.
        val startMs = if (coldStart)
            activityStartMs - appStartOffsetMs else activityStartMs

        // For example, element "push" on a cold start gives
        // notification:push:first_content_cold_cache_render_ms.
        currentTrace = startTrace(
            "notification:$s:first_content$startType" + "_cache_render_ms", startMs
        )
    }

    private fun attachUser() {
        val user = UserIdentifier.getCurrent()
        currentTrace?.setOwner(user)
    }

    private fun finishTrace() {
        currentTrace?.stop()
    }

    companion object {
        @JvmStatic
        fun getInstance(): LaunchEventTracker = NotificationOpenTrackerSubgraph.get().notificationOpenTracker
    }

    /**
     * Synchronized so that the timestamps and the current trace change under one lock at a time.
     */
    @Synchronized
    override fun onEvent(event: LaunchEventTracker.LaunchEvent) =
        onEventWithElement(event, "unknown")

    @Synchronized
    override fun onEventWithElement(event: LaunchEventTracker.LaunchEvent, element: String) {
        when (event) {
            LaunchEventTracker.LaunchEvent.ACTIVITY_INIT_START -> {
                awaitingTimeline = true
                activityStartMs = systemClock.currentTimeMillis()
                startFirstContentTrace(element)
            }
            LaunchEventTracker.LaunchEvent.TIMELINE_CACHE_LOAD_RENDER -> {
                // Only the first render after an activity start stops the trace; later renders
                // only clear the flag.
                if (awaitingTimeline) {
                    attachUser()
                    finishTrace()
                }
                awaitingTimeline = false
            }
            LaunchEventTracker.LaunchEvent.APP_INIT_COMPLETE -> {
                appInitTimeMs = systemClock.currentTimeMillis()
                // This is the time from process start to init completion, used to backdate
                // cold-start traces.
                appStartOffsetMs = appInitTimeMs - applicationManager.getStartTime()
            }
            else -> {}
        }
    }
}
