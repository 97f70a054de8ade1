/*
 * Immutable view state that is hidden with no collaborator by default.
 */
package unnamed

data class ComposerCollabViewState(
    val visible: Boolean = false,
    val collaborator: ComposerCollaborator? = null
) : ViewState
