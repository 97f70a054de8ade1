/*
 * Turns each community prompt effect into one UI action. The action is a navigation to a content
 * view, a bottom sheet dialog state, or a copy-link or share call. The only data read along the
 * way is the repository's cached community list, which the leave dialog needs.
 */
package unnamed

import com.twitter.communities.subsystem.api.args.CommunitiesMembersContentViewArgs
import com.twitter.communities.subsystem.api.args.InviteMembersContentViewArgs
import com.twitter.communities.subsystem.api.args.JoinCommunityAgreementContentViewArgs

class CommunityMembersEffectHandler(
    private val bottomSheetOpener: CommunitiesBottomSheetLauncher,
    private val navigationController: Navigator<*>,
    private val repository: CommunityRepository,
    private val copyLinkHelper: CommunityShareHelper,
    private val shareLinkHelper: CommunityShareLauncher
) : EffectHandler<CommunityPrompt> {

    override fun handleEffect(effect: CommunityPrompt) {
        when (effect) {
            is CommunityPrompt.ShowMembers -> {
                navigationController.navigate(
                    CommunitiesMembersContentViewArgs(effect.community)
                )
            }

            is CommunityPrompt.InviteMembers -> {
                navigationController.navigate(
                    InviteMembersContentViewArgs(effect.community)
                )
            }

            is CommunityPrompt.LeaveDialogPrompt -> {
                // The count comes from the local cache, not the server. Zero or one cached entry
                // marks the viewer as in their last public community; for example, one cached
                // entry gives true and two give false.
                val communities = repository.getCachedCommunities()
                val isLastPublicCommunity = communities.size <= 1

                bottomSheetOpener.show(
                    CommunityDialogState.LeaveCommunity(
                        isLastPublicCommunity = isLastPublicCommunity,
                        community = effect.community,
                        onInitiateAction = effect.onInitiateAction
                    )
                )
            }

            is CommunityPrompt.ParticipationLimitedDialogPrompt -> {
                bottomSheetOpener.show(CommunityDialogState.Loading)
            }

            is CommunityPrompt.JoinDialogPrompt -> {
                navigationController.navigate(
                    JoinCommunityAgreementContentViewArgs(
                        effect.community,
                        effect.requestToJoin
                    )
                )
            }

            is CommunityPrompt.AdminCannotLeaveDialogPrompt -> {
                bottomSheetOpener.show(CommunityDialogState.Closed)
            }

            is CommunityPrompt.ProtectedMemberCannotJoinDialogPrompt -> {
                bottomSheetOpener.show(CommunityDialogState.Cancelled)
            }

            is CommunityPrompt.RemovedMemberCannotJoinDialogPrompt -> {
                // The rule name is read only when the viewer's moderation state is Restricted. A
                // null relationship, any other state or a missing rule all give an empty string
                // rather than null.
                val violatedRuleName = (
                    effect.community.viewerRelationship?.moderationState as? ModerationStates.Restricted
                    )?.rule?.ruleName.orEmpty()
                bottomSheetOpener.show(
                    CommunityDialogState.RemovedMemberCannotJoin(violatedRuleName = violatedRuleName)
                )
            }

            is CommunityPrompt.CopyLinkClicked -> {
                // Copy-link and share both receive only the community rest id, but each goes
                // through its own helper.
                copyLinkHelper.shareCommunity(effect.communityRestId)
            }

            is CommunityPrompt.ShareClicked -> {
                shareLinkHelper.shareCommunity(effect.communityRestId)
            }
        }.exhaustive
    }
}
