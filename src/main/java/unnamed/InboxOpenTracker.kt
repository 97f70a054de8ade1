/*
 * Tracks one traced span for each inbox open. A start event cancels any pending span and starts a
 * new one. Completion, failure or abort ends the span with the matching status, and cancel drops
 * it.
 */
package unnamed

class InboxOpenTracker(
    private val tracer: TracerSpanFactory
) {

    private var inboxTrace: TracedSpan? = null

    @Synchronized
    private fun cancelTrace() {
        inboxTrace?.cancel()
        inboxTrace = null
    }

    private fun createTrace() {
        // Ending any earlier span first keeps a repeated start from leaving that span open.
        cancelTrace()
        inboxTrace = tracer.startTrace(SPAN_NAME, backgroundPolicy = BackgroundPolicy.ABORT_ON_BACKGROUND)
    }

    private fun startTrace() {
        createTrace()
        inboxTrace?.start()
    }

    private fun finishTrace(status: TraceStatus) {
        // The status is passed to the span, then the span is cleared so a later end event without
        // a new start does nothing.
        inboxTrace?.isOfType(status)
        inboxTrace = null
    }

    @Synchronized
    fun onInboxEvent(event: InboxOpenEvent) {
        when (event) {
            InboxOpenEvent.INBOX_OPEN_STARTED -> startTrace()

            InboxOpenEvent.INBOX_OPEN_COMPLETED -> finishTrace(TraceStatus.SUCCESS)

            InboxOpenEvent.INBOX_OPEN_FAILED -> finishTrace(TraceStatus.FAILURE)

            InboxOpenEvent.INBOX_OPEN_CANCELED -> cancelTrace()

            InboxOpenEvent.INBOX_OPEN_ABORTED -> finishTrace(TraceStatus.ABORT)

            else -> {
            }
        }
    }

    companion object {
        private const val SPAN_NAME = "dm-inbox-open"
    }
}
