package unnamed

/**
 * Either a new query string or Idle, which carries no query.
 */
internal sealed class SearchAction : ActionType {
    data class QueryTextChanged(val query: String) : SearchAction()
    object Idle : SearchAction()
}
