package unnamed

class AnalyticsFlushScheduler(private val jobRequestHelper: ScribeFlushScheduler,
                                       private val analyticsLogFlushTriggerConfig: TimeBounds) {

    /**
     * Cancel the scheduled job to flush the logs.
     */
    fun cancelFlushJob() {
        jobRequestHelper.cancelFlush()
    }

    /**
     * Schedule a job to flush the logs based on the AnalyticsLogFlushTriggerConfig.
     */
    fun scheduleFlush() {
        val maxFlushInterval = analyticsLogFlushTriggerConfig.endMillis

        // A positive end bound schedules a fixed flush interval; zero or negative falls back to a
        // backoff flush starting from startMillis.
        if (maxFlushInterval > 0) {
            jobRequestHelper.scheduleFlush(maxFlushInterval)
        } else {
            // initialize a backoff flush.
            jobRequestHelper.scheduleFlushWithBackoff(analyticsLogFlushTriggerConfig.startMillis)
        }
    }
}
