/*
 * Value holding the query text; toString keeps the DMSearch spelling.
 */
package unnamed

data class DmSearchToolbarViewState(val queryText: CharSequence) : EmptyMarker {
    override fun toString(): String {
        return "DMSearchToolbarViewState(queryText=$queryText)"
    }
}
