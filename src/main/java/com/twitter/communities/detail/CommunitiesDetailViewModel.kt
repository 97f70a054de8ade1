/*
 * Keeps the state of the community detail screen in an MVI view model. The initial state comes
 * from the content view args. The init block then observes the community by id through the
 * repository. On each success it replaces the community and membership, clears the new-community
 * flag, emits StateLoaded and updates shortcuts. For admins and moderators it also loads
 * pending-action and reported-tweet counts, each behind its own flag.
 */
package com.twitter.communities.detail

import com.twitter.app.arch.mvi.MviViewModel
import com.twitter.communities.subsystem.api.args.CommunitiesDetailContentViewArgs
import unnamed.CommunitiesDetailView
import unnamed.CommunitiesDetailViewState
import unnamed.Community
import unnamed.CommunityRepository
import unnamed.CommunityRole
import unnamed.CommunityShortcuts
import unnamed.CompletableAction
import unnamed.ReportedTweetsRequest
import unnamed.ValidationLimits

class CommunitiesDetailViewModel (
    private val contentViewArgs: CommunitiesDetailContentViewArgs,
    private val communitiesRepository: CommunityRepository,
    communitiesShortcutHelper: CommunityShortcuts,
    releaseCompletable: CompletableAction
) : MviViewModel<CommunitiesDetailViewState, CommunitiesDetailView.Intent, CommunitiesDetailView.Effect>(
    releaseCompletable,
    CommunitiesDetailViewState(
        community = contentViewArgs.community,
        selectedTab = contentViewArgs.selectedTab,
        isMember = contentViewArgs.community?.roleType != CommunityRole.NON_MEMBER,
        isNewCommunity = contentViewArgs.isNewCommunity
    )
) {

    init {
        intoWeaver(communitiesRepository.observeCommunity(contentViewArgs.id, true)) {
            onSuccess { result: Community ->
                setState {
                    copy(
                        community = result,
                        isMember = result.roleType != CommunityRole.NON_MEMBER)
                }

                // StateLoaded carries the snapshot from this outer withState, while
                // updateMembership reads the role from the inner one.
                withState { state ->
                    setState {
                        copy(isNewCommunity = false)
                    }

                    withState {
                        emitEffect(CommunitiesDetailView.Effect.StateLoaded(state))
                        updateMembership(it.community?.roleType)
                    }
                }

                communitiesShortcutHelper.updateShortcuts(result)
            }
            onError {
                withState { state ->
                    if (state.community == null) {
                        emitEffect(CommunitiesDetailView.Effect.MissingCommunity)
                    }
                }
            }
        }
    }

    private fun updateMembership(roleType: CommunityRole?) {
        // Only ADMIN and MODERATOR roles fetch counts; a null role or any other role leaves both
        // counts unchanged.
        if (roleType == CommunityRole.ADMIN || roleType == CommunityRole.MODERATOR) {
            if (ValidationLimits.featurePendingActionsEnabled()) {
                communitiesRepository.getPendingActions(contentViewArgs.id).subscribeWithResult { result ->
                    setState {
                        copy(pendingActionCount = result.count)
                    }
                }
            }

            if (ValidationLimits.featureReportedTweetsEnabled()) {
                communitiesRepository.getReportedTweetsCount(ReportedTweetsRequest(contentViewArgs.id)).subscribeWithResult { count: Int ->
                    setState {
                        copy(reportedTweetsCount = count)
                    }
                }
            }
        }
    }
}
