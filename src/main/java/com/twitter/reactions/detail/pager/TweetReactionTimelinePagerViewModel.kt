/*
 * Holds the reaction pager's state. The state starts as an empty list of timelines. Once the
 * repository returns the timelines for the tweet named in the arguments, it is replaced with those
 * timelines. The weaver handles a single intent, Empty, which it answers with an Idle effect.
 */
package com.twitter.reactions.detail.pager

import com.twitter.app.arch.mvi.MviViewModel
import com.twitter.subsystem.reactions.TweetReactionTimelinePagerActivityContentViewArgs
import com.twitter.subsystem.reactions.api.ReactionsRepository
import com.twitter.util.user.UserIdentifier
import unnamed.ReleaseCompletable
import unnamed.TweetReactionTimelinePagerEffect
import unnamed.TweetReactionTimelinePagerIntent
import unnamed.TweetReactionTimelinePagerViewState
import unnamed.weaver

class TweetReactionTimelinePagerViewModel(
    args: TweetReactionTimelinePagerActivityContentViewArgs,
    reactionsRepository: ReactionsRepository,
    releaseCompletable: ReleaseCompletable
) : MviViewModel<TweetReactionTimelinePagerViewState, TweetReactionTimelinePagerIntent, TweetReactionTimelinePagerEffect>(
    releaseCompletable = releaseCompletable,
    initialState = TweetReactionTimelinePagerViewState(listOf())
) {
    /**
     * Loading starts as soon as the view model is built. Until the result arrives, the view sees
     * the empty initial state.
     */
    init {
        // Puts the reaction timelines of the tweet, loaded for the current user, into the state
        reactionsRepository
            .getReactionTimelines(UserIdentifier.getCurrent(), args.tweetId)
            .observeResult { timelines ->
                setState { withTimelines(timelines) }
            }
    }

    override val intents by weaver<TweetReactionTimelinePagerIntent, TweetReactionTimelinePagerViewModel>(this) {
        // Empty is the only intent handled here, and it is answered with the Idle effect.
        onIntent(TweetReactionTimelinePagerIntent.Empty::class) { dispatchIntent(TweetReactionTimelinePagerEffect.Idle) }
    }
}
