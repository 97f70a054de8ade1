/*
 * Holds one vibe, made of an id, display text, an active flag, a SortDirection verb and an
 * optional redirect URL, plus two fixed sample values.
 */
package unnamed

data class Vibe(
    val id: Long,
    val text: String,
    val isActive: Boolean,
    val vibeVerb: SortDirection,
    val discoveryUrlRedirect: String?
) {
    /**
     * The samples differ in text, isActive and vibeVerb, and neither sets a redirect.
     */
    companion object {
        val LISTENING_VIBE: Vibe = Vibe(
            id = 1L,
            text = "Listening to A. G. Cook",
            isActive = true,
            vibeVerb = SortDirection.Ascending,
            discoveryUrlRedirect = null
        )
        val WATCHING_VIBE: Vibe = Vibe(
            id = 1L,
            text = "Watching the Super Bowl",
            isActive = false,
            vibeVerb = SortDirection.None,
            discoveryUrlRedirect = null
        )
    }
}
