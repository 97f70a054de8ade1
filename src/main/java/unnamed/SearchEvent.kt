/*
 * Search events: a query starting, a query finishing, or a clear.
 */
package unnamed

sealed class SearchEvent {
  data class StartQueryEvent(
    val query: String
  ) : SearchEvent()

  data class FinishQueryEvent(
    val query: String
  ) : SearchEvent()

  object ClearEvent : SearchEvent()
}
