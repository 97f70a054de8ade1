/*
 * A view model with empty state, no intents and no results; it only passes the release action on.
 */
package com.twitter.communities.requesttojoin

import com.twitter.app.arch.mvi.MviViewModel
import unnamed.CompletableAction
import unnamed.EmptyViewState

class CommunitiesMemberRequestsViewModel(
    releaseCompletable: CompletableAction
) : MviViewModel<EmptyViewState, EmptyIntent, EmptyResult>(
    releaseCompletable,
    initialState = EmptyViewState()
)
