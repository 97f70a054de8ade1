/*
 * Forwards each error to reportError and each warning to reportWarning on the given
 * CommunitiesErrorReporter, and does nothing else.
 */
package unnamed

/**
 * [ErrorHandler] implementation for Communities
 */
class CommunitiesErrorHandler(
    private val communitiesErrorReporter: CommunitiesErrorReporter
): ErrorHandler {
    override fun onError(throwable: Throwable) {
        communitiesErrorReporter.reportError(throwable)
    }

    override fun onWarning(throwable: Throwable) {
        communitiesErrorReporter.reportWarning(throwable)
    }
}
