package unnamed

/**
 * The collaborator whom a post in the composer is shared with (`ComposerCollabViewState`); declares no members, as no caller reads one.
 */
interface ComposerCollaborator
