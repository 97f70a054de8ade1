/*
 * Implements TransferCallback by pure delegation; each queued remover is handed, together with
 * this callback, to ContentRemoverValidator.
 */
package unnamed

/**
 * Logs content removal progress to [eventLogHelper] and reports failures to [errorReporter].
 */
class ContentRemoverEventLogger(
    private val eventLogHelper: ShutdownEventLogger,
    private val errorReporter: ErrorReporter3
) : TransferCallback {
    override fun onStart() {
        eventLogHelper.logStart()
    }

    override fun onQueued(contentRemover: DeleteListener) {
        ContentRemoverValidator.validateContentRemover(this, contentRemover)
    }

    override fun onProgress(contentRemover: DeleteListener, value: Long) {
        // The progress tag is the string form of the remover's runtime KClass, so each
        // implementation logs under its own class.
        eventLogHelper.logProgress(contentRemover::class.toString(), value)
    }

    /**
     * Only the throwable is reported; the failing remover is not passed on.
     */
    override fun onFailure(contentRemover: DeleteListener, throwable: Throwable) {
        errorReporter.report(throwable)
    }

    override fun onComplete(value: Long) {
        eventLogHelper.logComplete(value)
    }
}
