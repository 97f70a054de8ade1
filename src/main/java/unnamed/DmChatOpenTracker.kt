/*
 * Holds at most one span at a time. A started event creates and starts a new span, and a finishing
 * event marks the current span with a status and then drops it. onEvent is synchronized, so events
 * arriving from several threads are handled one at a time.
 */
package unnamed

/**
 * Traces a DM chat open from its start until it completes, fails or is aborted.
 */
class DmChatOpenTracker(private val tracer: TracerSpanFactory) {

    private var trace: TracedSpan? = null

    private fun startTrace() {
        trace =
            tracer.startTrace(
                name = TRACE_NAME,
                backgroundBehavior = BackgroundBehavior.ABORT_ON_BACKGROUND
            )
    }

    private fun startChatOpen() {
        startTrace()
        trace?.start()
    }

    private fun finishTrace(status: TraceStatus) {
        trace?.isOfType(status)
        // Clearing the field turns a repeated finishing event into a no-op, because the safe call
        // then skips it.
        trace = null
    }

    @Synchronized
    fun onEvent(event: ChatOpenEvent) {
        when (event) {
            ChatOpenEvent.CHAT_OPEN_STARTED -> startChatOpen()
            ChatOpenEvent.CHAT_OPEN_COMPLETED -> finishTrace(TraceStatus.SUCCESS)
            ChatOpenEvent.CHAT_OPEN_FAILED -> finishTrace(TraceStatus.FAILURE)
            ChatOpenEvent.CHAT_OPEN_ABORTED -> finishTrace(TraceStatus.ABORT)
            else -> {
                // Do nothing here.
            }
        }
    }

    companion object {
        private const val TRACE_NAME = "dm-chat-open"
    }
}
