/*
 * Keeps the rules screen's state in sync with one community from the repository and turns user
 * actions into navigation effects. The constructor starts the community subscription, and the
 * click and close methods emit effects without changing state.
 */
package com.twitter.communities.rules

import com.twitter.app.arch.mvi.MviViewModel
import com.twitter.communities.subsystem.api.args.CommunityRulesContentViewArgs
import unnamed.CommunityRepository
import unnamed.CommunityRulesNavigationEvent
import unnamed.CommunityRulesViewState
import unnamed.CompletableAction

class CommunityRulesViewModel(
    contentViewArgs: CommunityRulesContentViewArgs,
    communitiesRepository: CommunityRepository,
    releaseCompletable: CompletableAction
) : MviViewModel<CommunityRulesViewState, EmptyIntent, CommunityRulesNavigationEvent>(
    releaseCompletable,
    initialState = CommunityRulesViewState()
) {
    init {
        // Each community emitted for the id from the args replaces the community field, and other
        // state fields keep their values.
        subscribe(communitiesRepository.observeCommunity(contentViewArgs.communityRestId, false)) {
            setState {
                copy(community = it)
            }
        }
    }

    fun onHelpClick() {
        withState {
            emitEffect(CommunityRulesNavigationEvent.ShowRules(RULES_URL))
        }
    }

    fun onLinkClick(url: String) {
        // The url goes into the effect unchanged.
        emitEffect(CommunityRulesNavigationEvent.OpenUrl(url))
    }

    fun onClose() {
        emitEffect(CommunityRulesNavigationEvent.Idle)
    }

    companion object {
        private const val RULES_URL = "https://help.example/rules-and-policies/platform-rules"
    }
}
