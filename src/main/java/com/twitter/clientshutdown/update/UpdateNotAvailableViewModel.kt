package com.twitter.clientshutdown.update

import com.twitter.app.arch.mvi.MviViewModel
import unnamed.CompletableAction
import unnamed.UpdateNotAvailableProvider

/**
 * The Update not Available is a static page with no
 * complex logic, major view state or intent operations.
 */
class UpdateNotAvailableViewModel(releaseCompletable: CompletableAction) :
    MviViewModel<UpdateNotAvailableProvider, Nothing, Nothing>(
        releaseCompletable = releaseCompletable,
        initialState = UpdateNotAvailableProvider
    )
