/*
 * Declares a view model for the checking-status screen that holds a fixed state object and, typed
 * with Nothing, takes no intents and emits no effects.
 */
package com.twitter.clientshutdown.update

import com.twitter.app.arch.mvi.MviViewModel
import unnamed.CheckingUpdateStatusViewState
import unnamed.ReleaseCompletable

class CheckingUpdateStatusViewModel(
    releaseCompletable: ReleaseCompletable
): MviViewModel<CheckingUpdateStatusViewState, Nothing, Nothing>(
    releaseCompletable, CheckingUpdateStatusViewState
)
