/*
 * Looks up typeahead results for a query, either from the raw text alone or together with an
 * already trimmed copy.
 */
package unnamed

interface TypeaheadSearcher {

    fun search(
        untrimmedQuery: String,
        queryKey: SearchQueryKey
    ): List<TypeaheadResult>

    fun searchWithTrimmedQuery(
        untrimmedQuery: String,
        trimmedQuery: String,
        queryKey: SearchQueryKey
    ): List<TypeaheadResult>
}
