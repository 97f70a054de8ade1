/*
 * Reports Fleets failures to ErrorReporter. Each report wraps the throwable in an
 * IllegalStateException whose message joins a fixed context text with the original message, and
 * some reports attach repository counts as extras. Every throwable-based report first passes
 * shouldLog, which drops HttpRequestResultExceptions marked as expected. The gesture report takes
 * no throwable and is always sent.
 */
package unnamed

import com.twitter.async.http.HttpRequestResultException

class FleetsErrorReporter(private val fleetsRepository: FleetRepository) {

    fun reportCreateFailure(throwable: Throwable) {
        if (shouldLog(throwable)) {
            // The extra records how many fleets were cached when the failure happened, read fresh
            // from the repository on each report.
            ErrorReporter.report(
                ErrorReport(
                    wrapWithMessage(throwable, "Fleets: Failed to create a Fleet"),
                ).addExtra("repositoryCount", fleetsRepository.getCachedFleets().size.toString())
            )
        }
    }

    fun reportStickerFetchFailure(throwable: Throwable) {
        if (shouldLog(throwable)) {
            ErrorReporter.report(
                ErrorReport(
                    wrapWithMessage(
                        throwable, "Fleets: Failed to fetch stickers from Tenor"
                    )
                )
            )
        }
    }

    fun reportRefreshFailure(throwable: Throwable) {
        if (shouldLog(throwable)) {
            ErrorReporter.report(
                ErrorReport(
                    wrapWithMessage(throwable, "Fleets: refreshFleetline() failed")
                ).addExtra("repositoryCount", fleetsRepository.getCachedFleets().size.toString())
            )
        }
    }

    fun reportGestureError() {
        ErrorReporter.report(ErrorReport(IllegalStateException("Fleets: GestureSource logging error")))
    }

    /**
     * Adds the number of threads cached for the key and a label naming which kind of target the
     * request was for.
     */
    fun reportTimelineFailure(throwable: Throwable, key: UsersTarget) {
        if (shouldLog(throwable)) {
            ErrorReporter.report(
                ErrorReport(
                    wrapWithMessage(throwable, "Fleets: TimelineRequest failed")
                )
                    .addExtra("cachedThreadsCount", fleetsRepository.getThreadList(key).size.toString())
                    .addExtra("context", key.threadContextName())
            )
        }
    }

    fun reportStickerNotFound(throwable: Throwable) {
        if (shouldLog(throwable)) {
            ErrorReporter.report(
                ErrorReport(
                    wrapWithMessage(
                        throwable, "Fleets: Sticker not found in memory"
                    )
                )
            )
        }
    }

    /**
     * Example: a non-HTTP exception always logs, while an HttpRequestResultException logs only
     * when isExpected() returns false.
     */
    private fun shouldLog(throwable: Throwable) =
        throwable !is HttpRequestResultException || !throwable.isExpected()

    /**
     * The original throwable becomes the cause, so its stack trace stays in the report; a null
     * message appears as the text null.
     */
    private fun wrapWithMessage(throwable: Throwable, message: String): IllegalStateException {
        return IllegalStateException("$message: ${throwable.message}", throwable)
    }

    private fun UsersTarget.threadContextName() = when (this) {
        is UsersTarget.User -> "userThread"
        is UsersTarget.MultiUser -> "multiUserThreads"
        UsersTarget.Empty -> "fleetline"
    }

    companion object
}
