/*
 * Forwards follow and unfollow events from an event source to the hosting activity as effects. The
 * initial state holds only the activity type taken from the intent ids.
 */
package com.twitter.channels.crud.weaver

import com.twitter.app.arch.mvi.MviViewModel
import unnamed.EventSource
import unnamed.FollowAction
import unnamed.ListsCrudEffect
import unnamed.ListsCrudIntentIds
import unnamed.ListsCrudState
import unnamed.ReleaseCompletable
import unnamed.exhaustive

/**
 * Holds state for Lists CRUD and maps incoming list events to effects for the hosting activity.
 */
internal class ListsCrudViewModel(
    intentIds: ListsCrudIntentIds,
    eventObservable: EventSource<FollowAction>,
    releaseCompletable: ReleaseCompletable
) : MviViewModel<ListsCrudState, Any, ListsCrudEffect>(
    releaseCompletable,
    initialState = ListsCrudState(intentIds.activityType)
) {

    init {
        // Each FollowAction becomes the matching effect carrying the same data; using the when as
        // an expression through exhaustive means the compiler requires every FollowAction case to
        // be covered.
        eventObservable.observe().bind { result ->
            when (result) {
                is FollowAction.Followed -> {
                    execute(ListsCrudEffect.Followed(result.data))
                }
                is FollowAction.Unfollowed -> {
                    execute(ListsCrudEffect.Unfollowed(result.data))
                }
            }.exhaustive
        }
    }
}
