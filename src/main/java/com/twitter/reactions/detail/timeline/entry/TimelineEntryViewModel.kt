/*
 * Builds an MVI view model for one timeline entry, seeding its view state with the entry's tweet
 * and reaction.
 */
package com.twitter.reactions.detail.timeline.entry

import com.twitter.app.arch.mvi.MviViewModel
import unnamed.ReleaseCompletable
import unnamed.TimelineEntryEvent
import unnamed.TimelineEntryItem
import unnamed.TimelineEntryViewState

/**
 * Construction throws a NullPointerException if the item's tweet is null, because of the non-null
 * assertion.
 */
class TimelineEntryViewModel(
    item: TimelineEntryItem,
    releaseCompletable: ReleaseCompletable
) : MviViewModel<TimelineEntryViewState, Any, TimelineEntryEvent>(
    releaseCompletable, TimelineEntryViewState(item.tweet!!, item.reaction)
)
