package unnamed

// Forwards every block to the shared scheduler.
internal object ScheduledDispatcher : TaskDispatcher() {
    /**
     * context is ignored; every block gets the standard task context.
     */
    override fun dispatch(context: DispatchContext, block: Runnable) {
        SharedScheduler.instance.dispatchWithContext(block, TaskContexts.standard, false)
    }
}
