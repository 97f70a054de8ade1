/*
 * Each method wraps its input in a SearchEvent and publishes it with setValue: updateQuery starts,
 * submitQuery finishes, clearQuery clears.
 */
package unnamed

class SearchQueryViewModel : BehaviorValue<SearchEvent>() {

    fun submitQuery(queryEvent: String) {
        setValue(SearchEvent.FinishQueryEvent(queryEvent))
    }

    fun clearQuery() {
        setValue(SearchEvent.ClearEvent)
    }

    fun updateQuery(queryEvent: String) {
        setValue(SearchEvent.StartQueryEvent(queryEvent))
    }
}
