/*
 * View state that holds a community, the current query and the invite results.
 */
package unnamed

data class InviteMembersViewState(
    val community: Community2,
    val query: String,
    val results: InviteResults
) : ViewState2
