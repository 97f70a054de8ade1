/*
 * Times a trace span. startWithOffset records a start time, which may be moved back, and begins an
 * async trace section. Stopping records the end time, stops or cancels the children, ends that
 * section and may report. All state changes run under lock. Traces made by create have no parent.
 * Those made by createChild pass parent.lock in the traceContext position and are added to the
 * parent's children. onTimerStopped can stop a paused trace without a manual call.
 */
package unnamed

import java.util.concurrent.TimeUnit
import kotlin.random.Random

class TimedTrace private constructor(
    name: String,
    parent: BaseTrace?,
    traceContext: TraceContext,
    clock: SystemClock2,
    eventReporter: AbstractLogHandler<MetricEvent>,
    traceMonitor: TraceMonitor?,
    autoReport: Boolean,
    autoStop: Boolean
) : BaseTrace(
    name,
    parent,
    traceContext,
    clock,
    eventReporter,
    traceMonitor,
    autoReport,
    autoStop
), TraceSpanFactory {
    // Identifier passed to the async trace begin and end calls.
    private val tracingCookie =
        if (AsyncTraceUtils.isTracingEnabled()) Random.nextInt()
        else Int.MIN_VALUE

    /**
     * Acts only on an active trace. A paused trace is stopped by a manual call only when the
     * status is terminal, while the automatic path (fromManualCall false) is not held back by the
     * pause. Returns true when the trace was stopped.
     */
    private fun stopInternal(
        fromManualCall: Boolean, // Whether the method is invoked from a manual call from a user.
        status: TraceStatus,
    ) = synchronized(lock) {
        if (isActive && (!isPaused || (!fromManualCall || status.isTerminal))) {
            // Active children are stopped with the same status. Children that are neither active
            // nor stopped are cancelled, and children that are already stopped are left alone.
            children.forEach {
                if (it.isActive) {
                    it.stop(status)
                } else if (!it.isStopped) {
                    it.cancel()
                }
            }
            endMicros = TimeUnit.MILLISECONDS.toMicros(clock.timestampMillis)
            statusCode = status.code
            state = BaseTrace.State.Stopped
            AsyncTraceUtils.endAsyncTrace(name, tracingCookie)
            // A root trace reports only on a terminal status, while a child trace reports on every
            // stop.
            if (hasParent || status.isTerminal) {
                notifyReport()
            }
            true
        } else {
            false
        }
    }

    override fun startWithOffset(startTimeOffsetDuration: Long, unit: TimeUnit): Boolean {
        var newStartTimeOffsetDuration = startTimeOffsetDuration
        // A negative offset throws in debug builds and is clamped to 0 otherwise.
        if (startTimeOffsetDuration < 0) {
            if (ConfigProvider.get().isDebug()) {
                throw IllegalArgumentException("durationToMoveBack cannot be a negative number")
            } else {
                newStartTimeOffsetDuration = 0
            }
        }

        synchronized(lock) {
            // Example: with an offset of 2 SECONDS and the clock at 10,000 ms, the start is 8,000
            // ms, stored as 8,000,000 µs. Units finer than a millisecond are truncated, so 1,500
            // MICROSECONDS moves the start back by only 1 ms.
            val newStartTime =
                clock.timestampMillis - TimeUnit.MILLISECONDS.convert(newStartTimeOffsetDuration, unit)
            if (canMoveBack(newStartTime)) {
                startMicros = TimeUnit.MILLISECONDS.toMicros(newStartTime)
                AsyncTraceUtils.beginAsyncTrace(name, tracingCookie)
                state = BaseTrace.State.InProgress
                return true
            }
            return false
        }
    }

    override fun stop(status: TraceStatus) = stopInternal(true, status)

    override fun start() = startWithOffset(0L)

    // Stops a paused trace once the count returned by the base class reaches zero.
    override fun onTimerStopped() = super.onTimerStopped().also {
        // The automatic stop always uses SUCCESS and passes false, which skips the pause check
        // that applies to manual calls.
        if (it == 0 && isPaused) {
            stopInternal(false,  TraceStatus.SUCCESS)
        }
    }

    companion object {
        fun create(
            name: String,
            traceContext: TraceContext,
            clock: SystemClock2,
            eventReporter: AbstractLogHandler<MetricEvent>,
            traceMonitor: TraceMonitor,
            autoReport: Boolean,
            autoStop: Boolean
        ) = TimedTrace(
            name,
            null,
            traceContext,
            clock,
            eventReporter,
            traceMonitor,
            autoReport,
            autoStop
        )

        fun createChild(
            name: String,
            parent: BaseTrace,
            clock: SystemClock2,
            eventReporter: AbstractLogHandler<MetricEvent>,
            autoReport: Boolean,
            autoStop: Boolean
        ) = synchronized(parent.lock) {
            // The child is built and added while holding the parent's lock, the same lock the
            // parent's stopInternal holds while it walks its children.
            TimedTrace(
                name,
                parent,
                parent.lock,
                clock,
                eventReporter,
                null,
                autoReport,
                autoStop
            ).also {
                parent.addChild(it)
            }
        }
    }
}
