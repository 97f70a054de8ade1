/*
 * Holds a suggestion query string, with includeGroups defaulting to true.
 */
package unnamed

data class DmSuggestionToken(
    val query: String,
    val includeGroups: Boolean = true
)
