/*
 * Keeps the carousel's community list in step with the repository cache and turns selection and
 * dismissal into effects. The initial state reads the cache once.
 */
package com.twitter.communities.carousel

import com.twitter.app.arch.mvi.MviViewModel
import unnamed.Community
import unnamed.CommunityRepository
import unnamed.CommunitiesCarouselViewState
import unnamed.CommunityState
import unnamed.CompletableAction

class CommunitiesCarouselViewModel(
    private val repository: CommunityRepository,
    releaseCompletable: CompletableAction
) : MviViewModel<CommunitiesCarouselViewState>(
    releaseCompletable,
    CommunitiesCarouselViewState(repository.getCachedCommunities())
) {
    init {
        // The emitted value is ignored; each change re-reads the whole list from the cache, so the
        // state always mirrors getCachedCommunities.
        repository.observeChanges().collectIn {
            updateState {
                copy(
                    communities = repository.getCachedCommunities()
                )
            }
        }
    }

    fun selectCommunity(community: Community) {
        emitEffect(CommunityState.Selected(community))
    }

    fun onDismiss() {
        emitEffect(CommunityState.Unselected)
    }
}
