/*
 * Turns a visibility flag into view effects and handles the positive button for an empty-list
 * view. Each value from the tracker's visibility stream becomes a VisibilityChanged effect. A
 * PositiveButtonClicked result emits a navigation effect to the activity class given at
 * construction.
 */
package com.twitter.channels.management.manage

import com.twitter.app.arch.mvi.MviViewModel
import unnamed.EmptyListViewEffect
import unnamed.EmptyListViewResult
import unnamed.EmptyListViewState
import unnamed.ReleaseCompletable
import unnamed.VisibilityTracker
import unnamed.weaver

class EmptyListViewModel (
    viewState: EmptyListViewState,
    repo: VisibilityTracker,
    private val positiveButtonNavigateToActivity: Class<*>,
    releaseCompletable: ReleaseCompletable
) : MviViewModel<EmptyListViewState, EmptyListViewResult, EmptyListViewEffect>(releaseCompletable, viewState) {

    init {
        repo.getVisibility().bindState { visible: Boolean ->
            sendAction(EmptyListViewEffect.VisibilityChanged(visible))
        }
    }

    override val intents by weaver {
        registerProcessor<EmptyListViewResult.PositiveButtonClicked> {
            sendAction(EmptyListViewEffect.NavigateToAnotherActivity(positiveButtonNavigateToActivity))
        }
    }
}
