/*
 * Builds trace spans and user traces from a shared clock, metric reporter and trace monitor. When
 * creation throws IllegalArgumentException, the caller gets null unless the app config is in
 * strict mode, where the exception is rethrown. The start methods are thin wrappers that fill in
 * defaults before reaching createSpan or createUserTrace. User traces take a report policy looked
 * up in the companion by sampling rate, and names on a feature-switch denylist fall back to the
 * default policy. Each user trace that is created without error is registered with the monitor
 * under its background behavior.
 */
package unnamed

import com.twitter.util.user.UserIdentifier

class TraceFactory(
    systemClock: SystemClock,
    eventReporter: AbstractLogHandler<MetricEvent>,
    appConfig: AppConfig2,
    traceMonitor: TraceMonitor
) {
    private val traceMonitor: TraceMonitor
    private val systemClock: SystemClock
    private val appConfig: AppConfig2
    private val eventReporter: AbstractLogHandler<MetricEvent>
    /**
     * Root span: it has no parent span, auto reporting is on and auto stop is off.
     */
    fun startTrace(name: String, parentTrace: TracedSpan?): TraceSpanFactory? {
        return createSpan(name, parentTrace, null, true, false)
    }

    fun startChildTrace(
        name: String,
        parentTrace: TracedSpan?,
        parentSpan: TraceSpanFactory?,
        autoReport: Boolean
    ): TraceSpanFactory? {
        return createSpan(name, parentTrace, parentSpan, autoReport, false)
    }

    fun createSpan(
        name: String,
        parentTrace: TracedSpan?,
        parentSpan: TraceSpanFactory?,
        autoReport: Boolean,
        autoStop: Boolean
    ): TraceSpanFactory? {
        // Callers must handle null, because outside strict mode a rejected argument yields no span
        // instead of a crash.
        return try {
            TraceSpanFactory.create(
                name,
                parentTrace,
                parentSpan,
                systemClock,
                eventReporter,
                autoReport,
                autoStop
            )
        } catch (iae: IllegalArgumentException) {
            if (appConfig.isStrictMode) {
                throw iae
            }
            null
        }
    }

    /**
     * Fills in BackgroundBehavior.NONE, auto report on, auto stop off, ALWAYS_REPORT and enforced
     * sampling.
     */
    fun startUserTrace(name: String, userIdentifier: UserIdentifier): TracedSpan? {
        return createUserTrace(
            name,
            userIdentifier,
            BackgroundBehavior.NONE,
            true,
            false,
            SamplingRate.ALWAYS_REPORT,
            true
        )
    }

    /**
     * Same defaults as startUserTrace except that the caller picks the background behavior.
     */
    fun startUserTraceWithTermination(
        name: String,
        userIdentifier: UserIdentifier,
        traceTerminationType: BackgroundBehavior
    ): TracedSpan? {
        return createUserTrace(
            name,
            userIdentifier,
            traceTerminationType,
            true,
            false,
            SamplingRate.ALWAYS_REPORT,
            true
        )
    }

    fun startUserTraceWithAutoReport(
        name: String,
        userIdentifier: UserIdentifier,
        traceTerminationType: BackgroundBehavior,
        autoReport: Boolean,
        autoStop: Boolean
    ): TracedSpan? {
        return createUserTrace(
            name, userIdentifier, traceTerminationType, autoReport, autoStop, SamplingRate.ALWAYS_REPORT, true
        )
    }

    fun startUserTraceWithReportingRate(
        name: String,
        userIdentifier: UserIdentifier,
        traceTerminationType: BackgroundBehavior,
        autoReport: Boolean,
        autoStop: Boolean,
        reportingRate: SamplingRate
    ): TracedSpan? {
        return createUserTrace(
            name, userIdentifier, traceTerminationType, autoReport, autoStop, reportingRate, true
        )
    }

    fun createUserTrace(
        name: String,
        userIdentifier: UserIdentifier,
        traceTerminationType: BackgroundBehavior,
        autoReport: Boolean,
        autoStop: Boolean,
        reportingRate: SamplingRate,
        enforceSampling: Boolean
    ): TracedSpan? {
        return try {
            val trace = TracedSpan.create(
                name,
                userIdentifier,
                systemClock,
                eventReporter,
                traceMonitor,
                resolveSamplingConfig(name, reportingRate, enforceSampling),
                autoReport,
                autoStop
            )
            // Registration runs only after create returns, so a trace whose creation threw is
            // never handed to the monitor.
            traceMonitor.register(trace, traceTerminationType)
            trace
        } catch (iae: IllegalArgumentException) {
            if (appConfig.isStrictMode) {
                throw iae
            }
            null
        }
    }

    /**
     * The rates follow their names as counts out of 10000. For example, TEN_PERCENT_REPORT holds
     * 1000, a tenth of ALWAYS_REPORT's 10000, and NEVER_REPORT holds 0.
     */
    enum class SamplingRate(private val rate: Int) {
        ALWAYS_REPORT(10000), TEN_PERCENT_REPORT(1000), ONE_PERCENT_REPORT(100), POINT_ONE_PERCENT_REPORT(
            10
        ),
        POINT_ZERO_ONE_PERCENT_REPORT(1), NEVER_REPORT(0);
        fun getRate(): Int {
            return rate
        }
    }

    companion object {
        /**
         * Both maps are built once with the companion and hold one policy for each sampling rate.
         * The second map also passes true to ReportPolicy.
         */
        private val samplingRates = SamplingRate.values()
            .map { it to ReportPolicy(SamplingValue.of(it.getRate())) }
            .toMap()
        /**
         * The feature switch is read lazily on the first sampling lookup, and that list is reused
         * afterwards.
         */
        private val denylist = lazy { FeatureSwitches.get().getStringList("android_pct_denylist") }
        private val enforcedSamplingRates = SamplingRate.values()
            .map { it to ReportPolicy(SamplingValue.of(it.getRate()), true) }
            .toMap()

        /**
         * This is not a stored singleton: each read asks TraceSubgraph for its factory.
         */
        @JvmStatic
        val instance: TraceFactory
            get() = TraceSubgraph.get().getTraceFactory()

        private val denylistValues: List<String>
            private get() {
                return denylist.value
            }

        private fun resolveSamplingConfig(
            name: String,
            reportingRate: SamplingRate,
            enforceSampling: Boolean
        ): ReportPolicy {
            // A denylisted name gets the default policy whatever rate was requested. Otherwise
            // enforceSampling picks one of the two maps and the rate picks the policy. The
            // non-null assertion holds because both maps have an entry for every rate.
            return if (denylistValues.contains(name)) ReportPolicy.getDefault() else (if (enforceSampling) samplingRates else enforcedSamplingRates)[reportingRate]!!
        }
    }

    init {
        this.systemClock = systemClock
        this.eventReporter = eventReporter
        this.appConfig = appConfig
        this.traceMonitor = traceMonitor
    }
}
