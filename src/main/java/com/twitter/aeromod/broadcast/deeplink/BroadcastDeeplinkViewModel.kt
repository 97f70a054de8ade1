package com.twitter.aeromod.broadcast.deeplink

import com.twitter.app.arch.mvi.MviViewModel
import unnamed.BroadcastInfo
import unnamed.LaunchRequest
import unnamed.ParcelableItem
import unnamed.ReleaseCompletable
import unnamed.RetryingSource
import unnamed.ViewState

/**
 * State: [ViewState]
 * Intent: unused
 * Results: [LaunchRequest.LaunchFullScreen] or [LaunchRequest.Dismissed]
 *
 * Fetches the broadcast for [broadcastId] and emits [LaunchRequest.LaunchFullScreen] with the item
 * built from it, or [LaunchRequest.Dismissed] when the id is empty or the fetch fails.
 */
class BroadcastDeeplinkViewModel(
    private val broadcastId: String,
    private val broadcastBestEffortRepository: RetryingSource,
    releaseCompletable: ReleaseCompletable,
    private val broadcastSourceFactory: (BroadcastInfo) -> ParcelableItem
) :
    MviViewModel<ViewState, Any, LaunchRequest>(
        releaseCompletable,
        ViewState()
    ) {

    /**
     * Runs from init, so the fetch starts when the view model is built; no intent triggers it.
     */
    init {
        loadBroadcast()
    }

    private fun loadBroadcast() {
        // An empty id never calls the repository and dismisses straight away.
        if (broadcastId.isEmpty()) {
            handleIntent(LaunchRequest.Dismissed)
        } else {
            broadcastBestEffortRepository.fetch(broadcastId).map { broadcast ->
                broadcastSourceFactory(broadcast.get())
            }.intoWeaver {
                doOnComplete {
                    setState {
                        copy(true)
                    }
                }
                // A failed fetch dismisses the screen instead of showing an error.
                doOnError {
                    handleIntent(LaunchRequest.Dismissed)
                }
                // Each result is the item broadcastSourceFactory built from the fetched broadcast,
                // launched full screen.
                doOnResult { result ->
                    handleIntent(LaunchRequest.LaunchFullScreen(result))
                }
                doOnState {
                    setState {
                        copy(false)
                    }
                }
            }
        }
    }
}
