/*
 * Holds the view state for one community shown in a timeline. The state starts from the community
 * carried by the item and is replaced each time the repository reports that community again. An
 * open click becomes an effect that carries whatever community is in the state at that moment.
 */
package com.twitter.communities.subsystem.view.timelinecommunity

import com.twitter.app.arch.mvi.MviViewModel
import unnamed.CommunitiesRepository
import unnamed.CommunityEffect
import unnamed.ReleaseCompletable
import unnamed.TimelineCommunityIntent
import unnamed.TimelineCommunityItem
import unnamed.TimelineCommunityViewState

/**
 * View model for a timeline community item.
 */
class TimelineCommunityViewModel(
    timelineCommunityItem: TimelineCommunityItem,
    communitiesRepository: CommunitiesRepository,
    releaseCompletable: ReleaseCompletable
) : MviViewModel<TimelineCommunityViewState, TimelineCommunityIntent, CommunityEffect>(
    releaseCompletable,
    TimelineCommunityViewState(timelineCommunityItem.timelineCommunity.community)
) {

    /**
     * The subscription is keyed by the id of the constructor item's community. Each emitted
     * community replaces only the community field and leaves the rest of the state unchanged.
     */
    init {
        // Keeps the state in sync with the latest version of the community
        communitiesRepository.observeCommunity(timelineCommunityItem.timelineCommunity.community.id)
            .observe { community ->
                setState { copy(community = community) }
            }
    }

    override fun onIntent(intent: TimelineCommunityIntent) {
        when (intent) {
            is TimelineCommunityIntent.OpenCommunityClicked -> withState {
                // withState reads the current state, so the effect carries the latest community
                // set by the observer above, which may differ from the one in the original item.
                emitEffect(CommunityEffect.OpenCommunityEffect(it.community))
            }
        }
    }
}
