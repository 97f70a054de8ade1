/*
 * Report outcomes: dismissed, success carrying the tweet, or error with an optional message.
 */
package unnamed

internal sealed class ReportResult : ViewState2 {
    object Dismissed : ReportResult()
    data class Success(val tweet: Tweet) : ReportResult()
    data class Error(val message: String? = null) : ReportResult()
}
