package unnamed

/**
 * Provides a simplified interface for querying type-ahead results.
 */
interface TypeAheadSearcher {
    /**
     * Queries the type-ahead provider for the given search term.
     *
     * @param searchTerm The term to search for
     * @param callback The callback to receive the results
     */
    fun queryTypeAhead(searchTerm: String, callback: TypeAheadProvider.ResultsReceiver)

    /**
     * Default implementation that uses [TypeAheadProvider] to query type-ahead results.
     */
    class TypeAheadSearcherImpl(
        private val typeAheadProvider: TypeAheadProvider
    ) : TypeAheadSearcher {
        override fun queryTypeAhead(searchTerm: String, callback: TypeAheadProvider.ResultsReceiver) {
            // The provider's echoed string is dropped; the callback always gets the term as passed
            // here, so callers can match results to their query.
            typeAheadProvider.search(
                searchTerm,
                1
            ) { results: TypeAheadResults, _: String ->
                callback.onResults(results, searchTerm)
            }
        }
    }
}
