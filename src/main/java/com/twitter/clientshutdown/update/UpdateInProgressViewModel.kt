package com.twitter.clientshutdown.update

import com.twitter.app.arch.mvi.MviViewModel
import unnamed.CompletableAction
import unnamed.UpdateInProgressProvider

/**
 * The Update in Progress Screen is a static page with no complex logic,
 * major view state or intent operations.
 */
class UpdateInProgressViewModel(releaseCompletable: CompletableAction) :
    MviViewModel<UpdateInProgressProvider, Nothing, Nothing>(
        releaseCompletable = releaseCompletable,
        initialState = UpdateInProgressProvider
    )
