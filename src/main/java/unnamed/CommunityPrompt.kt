/*
 * A closed set of community prompts: dialogs for joining, leaving and refused joins, plus member,
 * invite, share and copy-link actions. Most carry the Community, while share and copy-link carry
 * only its rest id, so a when over CommunityPrompt can handle every case without an else branch.
 */
package unnamed

sealed class CommunityPrompt {
    data class JoinDialogPrompt(
        val community: Community,
        val requestToJoin: Boolean
    ) : CommunityPrompt()

    data class LeaveDialogPrompt(
        val community: Community,
        val onInitiateAction: () -> Unit
    ) : CommunityPrompt()

    data class AdminCannotLeaveDialogPrompt(val community: Community) : CommunityPrompt()

    data class ShowMembers(val community: Community) : CommunityPrompt()

    data class InviteMembers(val community: Community) : CommunityPrompt()

    data class ShareClicked(val communityRestId: String) : CommunityPrompt()

    data class CopyLinkClicked(val communityRestId: String) : CommunityPrompt()

    data class RemovedMemberCannotJoinDialogPrompt(val community: Community) : CommunityPrompt()

    data class ParticipationLimitedDialogPrompt(val community: Community) : CommunityPrompt()

    data class ProtectedMemberCannotJoinDialogPrompt(val community: Community) : CommunityPrompt()
}
