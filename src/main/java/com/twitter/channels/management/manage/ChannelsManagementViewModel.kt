/*
 * Drives the channels management screen's state. On creation it either sends logged-out users to
 * the signed-out screen or, when the pinned-lists config is off, loads all lists. The load moves
 * the state from INFLIGHT to LOADED or ERROR, turns each emitted set of lists into list items, and
 * reports emptiness to the VisibilityTracker, the same type that EmptyListViewModel reads. An
 * Empty result sends the user to channel creation.
 */
package com.twitter.channels.management.manage

import com.twitter.app.arch.mvi.MviViewModel
import com.twitter.util.user.UserIdentifier
import unnamed.ChannelsManagementViewEffect
import unnamed.ChannelsManagementViewResult
import unnamed.ChannelsManagementViewState
import unnamed.ClientEventBuilder
import unnamed.ListItemFactory
import unnamed.ListRepository
import unnamed.NavigationTarget
import unnamed.PinnedListsConfig
import unnamed.ReleaseCompletable
import unnamed.SpheresEventNames
import unnamed.VisibilityTracker
import unnamed.cacheSingle
import unnamed.weaver

class ChannelsManagementViewModel(
    private val repo: ListRepository,
    private val emptyListViewRepo: VisibilityTracker,
    private val currentUser: UserIdentifier,
    private val listItemFactory: ListItemFactory,
    releaseCompletable: ReleaseCompletable
) : MviViewModel<ChannelsManagementViewState,
    ChannelsManagementViewResult,
    ChannelsManagementViewEffect>(releaseCompletable, ChannelsManagementViewState.EMPTY) {

    init {
        if (!currentUser.isLoggedOutUser) {

            // With pinned lists enabled nothing is fetched here, so the state keeps its EMPTY
            // initial value and no load state is set.
            if (!PinnedListsConfig.isEnabled()) {
                fetchLists()
            }
        } else {
            sendAction(ChannelsManagementViewEffect.NavigateTo(NavigationTarget.SIGNED_OUT_SCREEN))
        }
    }

    override val intents by weaver {
        registerProcessor<ChannelsManagementViewResult.Empty> {
            sendAction(ChannelsManagementViewEffect.NavigateTo(NavigationTarget.CREATE_NEW_CHANNEL))
        }
    }

    private fun fetchLists() {
        sendAction(ChannelsManagementViewEffect.Scribe(ClientEventBuilder(SpheresEventNames.getListImpression())))
        cacheSingle(repo.getListsWithStatus())
        // distinctUntilChanged drops an emission that equals the one before it, so identical
        // refreshes neither rebuild the items nor toggle visibility again.
        val lists = repo.fetchAll(true).distinctUntilChanged()

        // This is set before subscribing, so the screen shows loading until the first result,
        // completion or error arrives.
        setState { copy(loadState = ChannelsManagementViewState.LoadState.INFLIGHT) }
        intoWeaver(lists) {
            doOnComplete {
                setState { copy(loadState = ChannelsManagementViewState.LoadState.LOADED) }
            }
            doOnError { error ->
                sendAction(ChannelsManagementViewEffect.LogError(error))
                setState {
                    copy(loadState = ChannelsManagementViewState.LoadState.ERROR)
                }
            }
            doOnResult { lists ->
                emptyListViewRepo.setVisibility(lists.isEmpty())
                setState {
                    copy(loadState = ChannelsManagementViewState.LoadState.LOADED,
                        listItems = listItemFactory.createItems(lists)
                    )
                }
            }
        }
    }
}
