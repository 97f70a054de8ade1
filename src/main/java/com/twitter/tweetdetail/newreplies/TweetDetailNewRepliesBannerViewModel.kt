/*
 * Drives the new-replies banner on a tweet detail screen. State holds the tweet and a reply count.
 * Whenever the tweet property changes, refreshReplyCount seeds the count, starts watching the
 * tweet and subscribes to engagement updates, emitting ShowBanner when a higher count arrives. If
 * the args carry no tweet, it is loaded by id and put into state, which triggers the same refresh.
 * An Empty intent hides the banner and asks for new replies.
 */
package com.twitter.tweetdetail.newreplies

import com.twitter.app.arch.mvi.MviViewModel
import unnamed.CompletableAction
import unnamed.Empty
import unnamed.NullableOptional
import javax.inject.Provider
import unnamed.TimelineCache2
import unnamed.Tweet2
import unnamed.TweetDetailActivity2Args
import unnamed.TweetDetailNewRepliesBannerEffect
import unnamed.TweetDetailNewRepliesBannerViewState
import unnamed.TweetEngagementController
import unnamed.TweetRepository
import unnamed.ViewLifecycle2
import unnamed.weaver

class TweetDetailNewRepliesBannerViewModel(
    args: TweetDetailActivity2Args,
    private val tweetEngagementRepository: TimelineCache2,
    private val tweetEngagementController: TweetEngagementController,
    private val tweetRepositoryLazy: Provider<TweetRepository>,
    viewLifecycle: ViewLifecycle2,
    releaseCompletable: CompletableAction
) : MviViewModel<TweetDetailNewRepliesBannerViewState, Any, TweetDetailNewRepliesBannerEffect>(
    releaseCompletable,
    TweetDetailNewRepliesBannerViewState(
        replyCount = args.tweet?.quoteTotal ?: 0,
        tweet = args.tweet
    )
) {

    init {
        // Notify the engagement controller on view lifecycle events
        subscribe(
            viewLifecycle.observeEvents()
        ) {
            tweetEngagementController.onLifecycleEvent()
        }

        // Refresh the reply count whenever the tweet changes
        observeProperties(TweetDetailNewRepliesBannerViewState::tweet) {
            refreshReplyCount()
        }

        // If no tweet was passed in, fetch it using the tweet id
        if (args.tweet == null) {
            // With no id, the tweet stays null, so refreshReplyCount never subscribes and the
            // banner is never shown.
            NullableOptional.orNull(args.tweetId)?.let { tweetId ->
                subscribe(tweetRepositoryLazy.get().getTweet(tweetId)) { nullableContextTweet ->
                    val contextualTweet: Tweet2? = NullableOptional.orNull(nullableContextTweet)
                    contextualTweet?.let { tweet ->
                        setState { copy(replyCount = tweet.quoteTotal, tweet = tweet) }
                    }
                }
            }
        }
    }

    /**
     * Every Empty intent sends both effects in this order, HideBanner first.
     */
    override val intents by weaver {
        registerProcessor(Empty::class) {
            sendEffect(TweetDetailNewRepliesBannerEffect.HideBanner)
            sendEffect(TweetDetailNewRepliesBannerEffect.LoadNewReplies)
        }
    }

    private fun refreshReplyCount() {
        withState { state ->
            val tweet = state.tweet
            if (tweet != null) {
                // Resetting the count here means later updates compare against this tweet's
                // quoteTotal, not a count left over from an earlier tweet.
                setState { copy(replyCount = tweet.quoteTotal) }
                tweetEngagementController.watchTweet(tweet.id)
                val obs = tweetEngagementRepository[tweet.createdAtMillis]
                subscribe(obs) { status ->
                    withState { latestState ->
                        if (status.replyCount > latestState.replyCount) {
                            sendEffect(TweetDetailNewRepliesBannerEffect.ShowBanner)
                            setState { copy(replyCount = status.replyCount) }
                        }
                    }
                }
            }
        }
    }
}
