/*
 * Bundles an invited user with its join button state and invite action result.
 */
package unnamed

data class InviteEntry(
    val user: Tweet3,
    val buttonState: JoinStatus,
    val inviteActionResult: UserCommunityInviteAction
)
