/*
 * Holds optional query tokens; toString uses its own DMHighlighting label.
 */
package unnamed

data class DmHighlighting(val queryTokens: List<String>?) {
    override fun toString(): String {
        return "DMHighlighting(queryTokens=$queryTokens)"
    }
}
