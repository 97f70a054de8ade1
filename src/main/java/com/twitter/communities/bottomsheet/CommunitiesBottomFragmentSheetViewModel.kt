/*
 * Holds a bottom sheet's dialog state. The state starts from the "COMMUNITIES_BOTTOM_SHEET_TYPE"
 * argument, and a hard cast throws if that value is not a CommunityDialogState. It is then
 * replaced by each view state the dispatcher emits. Dismissal is reported back as an event.
 */
package com.twitter.communities.bottomsheet

import com.twitter.app.arch.mvi.MviViewModel
import unnamed.BottomSheetEvent
import unnamed.BottomSheetViewState
import unnamed.CommunitiesBottomSheetArgs
import unnamed.CommunitiesSheetViewStateSubject
import unnamed.CommunityDialogState
import unnamed.CommunityRepository
import unnamed.CompletableAction

/**
 * Keeps the sheet's state in sync with the view states sent through the event dispatcher.
 */
class CommunitiesBottomFragmentSheetViewModel(
    communitiesBottomFragmentSheetEventDispatcher: CommunitiesSheetViewStateSubject,
    bottomFragmentSheetArgs: CommunitiesBottomSheetArgs,
    releaseCompletable: CompletableAction,
    private val communitiesRepository: CommunityRepository
) : MviViewModel(
    releaseCompletable,
    initialState = BottomSheetViewState(
        dialogState =
            bottomFragmentSheetArgs.get("COMMUNITIES_BOTTOM_SHEET_TYPE") as CommunityDialogState
    )
) {

    init {
        // Only dialogState is copied from each emission, so any other fields of the current state
        // are kept.
        observe(communitiesBottomFragmentSheetEventDispatcher.observeViewState()) {
            setState {
                copy(dialogState = it.dialogState)
            }
        }
    }

    fun onDismissed() {
        // The dismissal is sent out as an event; the state itself is not changed here.
        dispatch(BottomSheetEvent.Dismiss)
    }
}
