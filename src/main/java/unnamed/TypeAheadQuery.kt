/*
 * Type-ahead lookup that sends a query to a TypeAheadProvider and hands the results to the
 * caller's receiver together with the query string that produced them, so the receiver can tell
 * which query the results belong to.
 */
package unnamed

interface TypeAheadQuery {
    fun queryTypeAhead(query: String, receiver: TypeAheadProvider.ResultsReceiver)

    internal class TypeAheadQueryImpl(private val typeAheadProvider: TypeAheadProvider) : TypeAheadQuery {
        override fun queryTypeAhead(query: String, receiver: TypeAheadProvider.ResultsReceiver) {
            typeAheadProvider.request(query, 1) { results, noName ->
                dispatchResults(
                    receiver,
                    query,
                    results,
                    noName
                )
            }
        }

        private fun dispatchResults(
            receiver: TypeAheadProvider.ResultsReceiver,
            query: String,
            searchResults: MediaGroups,
            noName: String,
        ) {
            receiver.onResults(searchResults, query)
        }
    }
}
