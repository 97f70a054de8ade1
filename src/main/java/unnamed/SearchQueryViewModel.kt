package unnamed

class SearchQueryViewModel : BehaviorValue<SearchEvent>() {

    fun submitQuery(queryEvent: String) {
        value = SearchEvent.FinishQueryEvent(queryEvent)
    }

    fun clearQuery() {
        value = SearchEvent.ClearEvent
    }

    /**
     * Emitted while typing. submitQuery emits the finishing event for the text.
     */
    fun updateQuery(queryEvent: String) {
        value = SearchEvent.StartQueryEvent(queryEvent)
    }
}
