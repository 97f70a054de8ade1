/*
 * Pairs a suggestion query with its list of suggestions as one result entry.
 */
package unnamed

data class RankedSuggestionsResultItem(
	val queryToken: SuggestionQuery,
	val suggestions: List<Suggestion>
)
