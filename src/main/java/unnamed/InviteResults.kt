package unnamed

/**
 * The users that a community invite search found (`InviteMembersViewState.results`); declares no members, as no caller reads one.
 */
interface InviteResults
