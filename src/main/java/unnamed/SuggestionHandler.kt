/*
 * Callback contract for a suggestion list: clicks, impressions and dismissals by id and position,
 * plus the selected and dismissed id sets and an analytics controller.
 */
package unnamed

interface SuggestionHandler {
    fun onSuggestionClick(token: String, id: Long, suggestion: Suggestion, position: Int): Boolean
    fun getSelectedIds(): Set<Long>
    fun getAnalytics(): ShareSuggestionController
    fun onSuggestionImpression(userId: Long, suggestion: Suggestion, position: Int)
    fun getDismissedIds(): Set<Long>
    fun onSuggestionDismiss(userId: Long, token: String)
}
