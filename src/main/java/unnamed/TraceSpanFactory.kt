/*
 * Declares a span type that combines trace-node and timeout-waiting behaviour. Its factory builds
 * a timed trace with the given clock, reporter and auto flags. The parent is resolved from an
 * optional trace and an optional span.
 */
package unnamed

interface TraceSpanFactory : TraceNode, TimeoutWaiter {

    companion object {

        fun createSpan(
            name: String,
            parentTrace: TracedSpan?,
            parentSpan: TraceSpanFactory?,
            systemClock: xi40,
            eventReporter: AbstractLogHandler<MetricEvent>,
            autoReport: Boolean,
            autoStop: Boolean
        ): TraceSpanFactory {
            return TimedTrace.create(
                name, TraceNode.resolveParent(parentTrace, parentSpan),
                systemClock, eventReporter, autoReport, autoStop
            )
        }
    }

}
