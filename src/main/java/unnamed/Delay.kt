/*
 * Schedules delayed work; block scheduling defaults to DelayDefaults.get(), while continuation
 * scheduling has no default.
 */
package unnamed

interface DelayScheduler {
    fun scheduleBlock(timeMillis: Long, block: Runnable, context: TaskContext): TimeoutHandle =
        DelayDefaults.get().scheduleBlock(timeMillis, block, context)

    fun scheduleContinuation(timeMillis: Long, continuation: PendingContinuation<in Unit>)
}
