/*
 * Wraps a TraceFactory with filled-in defaults. startSpan forwards its arguments to createSpan.
 * startTrace adds the stored UserIdentifier and passes the rest to createUserTrace.
 */
package unnamed

import com.twitter.util.user.UserIdentifier

@Suppress("unused")
class TracerSpanFactory(
    private val userIdentifier: UserIdentifier,
    private val tracer: TraceFactory,
) {
    fun startSpan(
        name: String,
        parentTrace: TracedSpan? = null,
        parentSpan: TraceSpanFactory? = null,
        autoReport: Boolean = true,
        autoStop: Boolean = false,
    ): TraceSpanFactory {
        // parentTrace is passed on as userTrace. Both parents default to null, and autoReport
        // defaults to true.
        return tracer.createSpan(
            name = name,
            userTrace = parentTrace,
            parentSpan = parentSpan,
            autoReport = autoReport,
            autoStop = autoStop,
        )
    }

    /**
     * By default, traces use ALWAYS_REPORT sampling with enforcement on. traceTerminationType is
     * passed on as backgroundBehavior and defaults to NONE.
     */
    fun startTrace(
        name: String,
        autoReport: Boolean = true,
        autoStop: Boolean = false,
        reportingRate: TraceFactory.SamplingRate = TraceFactory.SamplingRate.ALWAYS_REPORT,
        enforceSampling: Boolean = true,
        traceTerminationType: BackgroundBehavior = BackgroundBehavior.NONE
    ): TracedSpan {
        return tracer.createUserTrace(
            name = name,
            userId = userIdentifier,
            backgroundBehavior = traceTerminationType,
            autoReport = autoReport,
            autoStop = autoStop,
            samplingRate = reportingRate,
            enforceSampling = enforceSampling,
        )
    }
}
