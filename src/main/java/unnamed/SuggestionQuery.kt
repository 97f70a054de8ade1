/*
 * Holds a suggestion query string and a groups flag; EMPTY is a shared null-query instance that
 * includes groups.
 */
package unnamed

data class SuggestionQuery(val query: String?, val shouldIncludeGroups: Boolean = true) {
    fun hasQuery(): Boolean {
        val query = query
        // True only for a non-null, non-empty string; whitespace such as " " still counts as a
        // query.
        return query != null && !(query.length == 0)
    }

    override fun toString(): String {
        return "SuggestionQueryToken(query=$query, shouldIncludeGroups=$shouldIncludeGroups)"
    }

    companion object {

        @JvmField
        val EMPTY = SuggestionQuery(null)
    }
}
