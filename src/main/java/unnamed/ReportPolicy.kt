package unnamed

class ReportPolicy(
    private val sampler: SamplingRate,
    private val alwaysReport: Boolean = false // override sampling and always report
) {
    // whether the current call should be reported: always, or only when sampled
    fun shouldReport(): Boolean = alwaysReport || sampler.shouldSample()

    /**
     * Comes from the sampler even when alwaysReport forces reporting.
     */
    val sampleRate get() = sampler.samplingRate

    companion object {
        /**
         * Sampling NONE and no forced reporting.
         */
        private val DEFAULT = ReportPolicy(SamplingRate.NONE, false)

        /**
         * Returns the same shared instance on every read.
         */
        @JvmStatic
        val default get() = DEFAULT
    }
}
