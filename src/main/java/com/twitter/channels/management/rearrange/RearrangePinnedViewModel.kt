/*
 * Shows the user's lists as rearrangeable items and tracks the load status in MVI state. On
 * construction it clears the channel edit cache and then subscribes to repo.observeLists(). The
 * status goes to INFLIGHT on start, and each emission rebuilds all items through listItemFactory
 * and sets LOADED. A failure emits an Error event and then sets ERROR.
 */
package com.twitter.channels.management.rearrange

import com.twitter.app.arch.mvi.MviViewModel
import unnamed.ChannelEditRepository
import unnamed.ListItemFactory
import unnamed.ListRepository
import unnamed.RearrangeEvent
import unnamed.RearrangeState
import unnamed.ReleaseCompletable

internal class RearrangePinnedViewModel(
    repo: ListRepository,
    channelEditRepo: ChannelEditRepository,
    private val listItemFactory: ListItemFactory,
    releaseCompletable: ReleaseCompletable
) : MviViewModel<RearrangeState, Any, RearrangeEvent>(
    releaseCompletable,
    RearrangeState(),
) {
    private val repo = repo

    init {
        channelEditRepo.clearCache()
        bindIntents()
    }

    private fun bindIntents() {
        intoWeaver(repo.observeLists()) {
            onStart { dispatchState { copy(status = RearrangeState.Status.INFLIGHT) } }
            bindResult { pinnedLists ->
                dispatchState {
                    copy(items = listItemFactory.createItems(pinnedLists), status = RearrangeState.Status.LOADED)
                }
            }
            bindError { error ->
                dispatchEvent(RearrangeEvent.Error(error))
                // Only the status changes here, so any items from an earlier successful load stay
                // in state.
                dispatchState { copy(status = RearrangeState.Status.ERROR) }
            }
        }
    }
}
