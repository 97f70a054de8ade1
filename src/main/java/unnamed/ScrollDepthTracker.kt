package unnamed

/**
 * Tracks samples from the battery monitor.
 *
 * Data as follows:
 *  - Time from the sample where the value started rising to the sample that went above the threshold
 *  - Min and max sampled values, reported on release
 */
internal class ScrollDepthTracker constructor(
    private val scribeReporter: RoomsScribeReporter
) : BatteryMonitor.Listener {

    companion object {
        /**
         * A report is only sent once a sample goes above this value.
         */
        private const val SCROLL_DEPTH_THRESHOLD = 60f
    }

    /**
     * Each flag makes its report happen once; after release, every sample is ignored.
     */
    private var reported: Boolean = false
    private var released: Boolean = false
    private var lastSample: DepthSample? = null

    private var firstAboveThresholdSample: DepthSample? = null

    private var minSample: DepthSample? = null
    private var maxSample: DepthSample? = null

    /**
     * Report depth, only once
     * @param minSample the sample from which the value kept rising
     * @param maxSample the sample that went above the threshold
     */
    private fun report(minSample: DepthSample, maxSample: DepthSample) {
        if (reported) {
            return
        }
        reported = true
        // The duration is in whole seconds: samples at 10_000 and 25_000 give 15.
        val report = DepthReport(
            timeOnScreenInSecs = (maxSample.timestampMs - minSample.timestampMs) / 1000,
            scrollDepthMin = minSample.value,
            scrollDepthMaxAbove60 = maxSample.value,
            batteryDrain = maxSample.isCharging
        )
        scribeReporter.reportDepth(report)
    }

    /**
     * Flush summary data
     */
    private fun flush() {
        if (released) {
            return
        }
        released = true
        // With no samples, nothing is sent, but released stays set and later samples are dropped.
        val minSample = minSample ?: return
        val maxSample = maxSample ?: return
        val minDepth = minSample.value
        val maxDepth = maxSample.value
        val minDepthBattery = minSample.isCharging
        val maxDepthBattery = maxSample.isCharging
        val summary = DepthSummary(
            maxDepth = maxDepth,
            minDepth = minDepth,
            maxDepthBattery = maxDepthBattery,
            minDepthBattery = minDepthBattery
        )
        scribeReporter.reportDepthSummary(summary)
        this.minSample = null
        this.maxSample = null
        lastSample = null
    }

    override fun onSample(sample: BatteryMonitor.Sample) {
        if (released) {
            return
        }
        // Samples that DepthSample cannot convert are dropped without changing any state.
        val save = DepthSample.fromSample(sample) ?: return

        // if we have a last sample, samples less than 5 seconds after it are skipped and the
        // sample from which the value has kept rising is tracked
        with(lastSample) {
            if (this != null) {
                // Skipped samples never become the last sample. With the last sample at 10_000, a
                // sample at 14_999 is dropped and one at 15_000 is kept.
                if (save.timestampMs - 5_000 < timestampMs) {
                    return
                }

                // An equal value counts as still rising.
                if (value > save.value) {
                    // the value dropped, so the rise starts over
                    firstAboveThresholdSample = null
                } else if (firstAboveThresholdSample == null) {
                    // remember the sample where the rise started
                    firstAboveThresholdSample = this
                }

                // With no recorded rise start, the current sample serves as both ends, giving zero
                // duration. The very first kept sample is never reported.
                if (save.value > SCROLL_DEPTH_THRESHOLD) {
                    report(firstAboveThresholdSample ?: save, save)
                }
            }

            // The min and max include every kept sample, the first one as well; on ties the
            // earlier sample is kept.
            minSample = minSample?.let { min -> if (save.value < min.value) save else min } ?: save
            maxSample = maxSample?.let { max -> if (save.value > max.value) save else max } ?: save
            lastSample = save
        }
    }

    /**
     * Reports the min and max summary.
     */
    override fun release() {
        flush()
    }
}
