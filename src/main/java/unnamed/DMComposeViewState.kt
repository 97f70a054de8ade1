/*
 * Immutable compose-screen state of suggestions, selections, token and group flags, each with a
 * default.
 */
package unnamed

internal data class DMComposeViewState(
    val suggestions: List<SuggestionItem> = emptyList(),
    val selections: Set<Suggestion> = emptySet(),
    val token: DmSuggestionToken = DmSuggestionToken(""),
    val isCreatingGroup: Boolean = false,
    val showCreateButton: Boolean = false
) : ViewState2
