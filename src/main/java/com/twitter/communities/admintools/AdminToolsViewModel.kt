/*
 * Backs a community admin tools screen: its state starts from the content view args and is then
 * updated as the repository's membership stream for that community emits new values. Most actions
 * read the current state and emit a CommunityEffect carrying its community or pending requests.
 * Giving up the moderator role goes through a confirmation effect that holds renounceModerator,
 * and isRenouncing tracks that request until it succeeds or fails.
 */
package com.twitter.communities.admintools

import com.twitter.app.arch.mvi.MviViewModel
import com.twitter.communities.subsystem.api.args.AdminToolsContentViewArgs
import com.twitter.util.user.UserIdentifier
import unnamed.AdminToolsState
import unnamed.CommunitiesRepository
import unnamed.CommunityEffect
import unnamed.CommunityRole
import unnamed.MemberCountRequest
import unnamed.ModeratorRoleChangedEmitter
import unnamed.ReleaseCompletable

class AdminToolsViewModel(
    private val contentViewArgs: AdminToolsContentViewArgs,
    private val communitiesRepository: CommunitiesRepository,
    private val currentUser: UserIdentifier,
    private val moderatorRoleChangedEmitter: ModeratorRoleChangedEmitter,
    releaseCompletable: ReleaseCompletable
) : MviViewModel<AdminToolsState, CommunityEffect>(
    releaseCompletable,
    AdminToolsState(
        community = contentViewArgs.community,
        memberRequestsCount = contentViewArgs.memberRequestsCount,
        reportedTweetsCount = contentViewArgs.reportedTweetsCount,
        pendingRequests = contentViewArgs.pendingRequests
    )
) {
    init {
        // The subscription lasts for the life of the view model, so later show effects carry the
        // latest community, not the one from the args.
        communitiesRepository.observeMembership(contentViewArgs.community.restId).subscribeToUpdates {
            setState { copy(community = it) }
        }
    }

    fun dismissRenounceConfirmation() {
        setState { copy(isRenouncing = false) }
    }

    fun showEditRules() = withState {
        emitEffect(CommunityEffect.ShowEditRules(it.community))
    }

    fun showMemberRequests() = withState {
        emitEffect(CommunityEffect.ShowMemberRequests(it.pendingRequests))
    }

    fun showMembers() = withState {
        emitEffect(CommunityEffect.ShowMembers(it.community))
    }

    fun showRenounceConfirmation() {
        // The effect only carries a reference to renounceModerator, so the role change starts once
        // the confirmation calls it.
        emitEffect(CommunityEffect.RenounceModeratorConfirmation(::renounceModerator))
    }

    fun showSettings() = withState {
        emitEffect(CommunityEffect.ShowSettings(it.community))
    }

    fun showSupportPage() = withState {
        emitEffect(CommunityEffect.ShowSupportPage("https://help.twitter.com/using-twitter/communities"))
    }

    fun loadMemberCount() {
        communitiesRepository.getMemberCount(
            MemberCountRequest(contentViewArgs.community.restId)
        ).subscribeToResult {
            setState { copy(reportedTweetsCount = it) }
        }
    }

    internal fun renounceModerator() = withState {
        // Set before the request so the view can show progress; both outcomes below clear it
        // again.
        setState { copy(isRenouncing = true) }
        communitiesRepository.updateMemberRole(
            communityId = it.community.restId,
            userId = currentUser.id,
            role = CommunityRole.MEMBER
        ).intoWeaver {
            doOnResult {
                // Listeners hear of the role change before the screen is dismissed; on error, the
                // effect is Back instead of Dismiss.
                moderatorRoleChangedEmitter.emit(true)
                setState { copy(isRenouncing = false) }
                emitEffect(CommunityEffect.Dismiss)
            }
            doOnError {
                setState { copy(isRenouncing = false) }
                emitEffect(CommunityEffect.Back)
            }
        }
    }

    fun showReportedTweets() = withState {
        emitEffect(CommunityEffect.ShowReportedTweets(it.community))
    }

    companion object
}
