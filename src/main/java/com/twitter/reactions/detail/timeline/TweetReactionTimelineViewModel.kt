/*
 * Builds an MVI view model for a reaction timeline whose initial view state is made from the
 * timeline's entries; it adds nothing beyond the base class.
 */
package com.twitter.reactions.detail.timeline

import com.twitter.app.arch.mvi.MviViewModel
import unnamed.ReleaseCompletable
import unnamed.TweetReactionTimeline
import unnamed.TweetReactionTimelineEvent
import unnamed.TweetReactionTimelineViewState

class TweetReactionTimelineViewModel(
    private val item: TweetReactionTimeline,
    releaseCompletable: ReleaseCompletable
) : MviViewModel<TweetReactionTimelineViewState, Any, TweetReactionTimelineEvent>(
    releaseCompletable, TweetReactionTimelineViewState(item.entries)
)
