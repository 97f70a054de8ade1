/*
 * Wraps a root TraceSpanFactory and exposes it as both a TimeoutWaiter and a Task. By default the
 * root is built by TimedTrace.create, with a TraceContext made from the user identifier and the
 * sampling policy. The Kotlin by clause delegates the Task members to rootSpan, while tryAwait and
 * context are forwarded by hand.
 */
package unnamed

import com.twitter.util.user.UserIdentifier

import java.util.concurrent.TimeUnit

/**
 * When rootSpan is supplied, the other constructor arguments are never read, since they only feed
 * the default TimedTrace.create call.
 */
class TracedSpan constructor(
        name: String,
        userIdentifier: UserIdentifier,
        systemClock: SystemClock2,
        eventReporter: AbstractLogHandler<MetricEvent>,
        traceMonitor: TraceMonitor,
        samplingPolicy: ReportPolicy,
        autoReport: Boolean,
        autoStop: Boolean,
        val rootSpan: TraceSpanFactory = TimedTrace.create(
                name,
                TraceContext(userIdentifier, samplingPolicy),
                systemClock,
                eventReporter,
                traceMonitor,
                autoReport,
                autoStop
        )
) : TimeoutWaiter, Task by rootSpan {
    companion object {
        /**
         * Offers no way to pass a custom root, so spans made here always use the default
         * TimedTrace root.
         */
        fun create(
                name: String,
                userIdentifier: UserIdentifier,
                systemClock: SystemClock2,
                eventReporter: AbstractLogHandler<MetricEvent>,
                traceMonitor: TraceMonitor,
                samplingPolicy: ReportPolicy,
                autoReport: Boolean,
                autoStop: Boolean
        ): TracedSpan =
                TracedSpan(
                        name,
                        userIdentifier,
                        systemClock,
                        eventReporter,
                        traceMonitor,
                        samplingPolicy,
                        autoReport,
                        autoStop
                )
    }

    /**
     * Returns whatever rootSpan reports, with the same offset and unit.
     */
    override fun tryAwait(startTimeOffsetDuration: Long, unit: TimeUnit): Boolean =
            rootSpan.tryAwait(startTimeOffsetDuration, unit)

    override val context: TraceContext
        get() = rootSpan.context
}
