/*
 * Wraps each author sync error in IllegalStateException and sends it to ErrorReporter.report.
 */
package unnamed

object AuthorSyncErrorReporter : (Throwable) -> Unit {
    override fun invoke(error: Throwable) {
        ErrorReporter.report(IllegalStateException(error))
    }
}
