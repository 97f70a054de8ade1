/*
 * Enables the new-replies banner state only for tweets that pass VoiceRoomsEntityCheck. The tweet
 * comes from the args or, when absent, is loaded by id from the repository.
 */
package com.twitter.tweetdetail.newreplies

import com.twitter.app.arch.mvi.MviViewModel
import unnamed.CompletableAction
import unnamed.NewRepliesBannerState
import unnamed.NullableOptional
import javax.inject.Provider
import unnamed.Tweet2
import unnamed.TweetDetailActivity2Args
import unnamed.TweetRepository
import unnamed.VoiceRoomsEntityCheck

class TweetDetailNewRepliesBannerViewStubModel(
    args: TweetDetailActivity2Args,
    private val tweetRepositoryLazy: Provider<TweetRepository>,
    releaseCompletable: CompletableAction
) : MviViewModel<NewRepliesBannerState, Any, Any>(
    releaseCompletable,
    NewRepliesBannerState()
) {

    init {
        if (args.tweet != null) {
            args.tweet?.let { tweet ->
                showBannerForTweet(tweet)
            }
        } else {
            // With neither a tweet nor an id, the state stays as NewRepliesBannerState() built it.
            NullableOptional.orNull(args.tweetId)?.let { tweetId ->
                subscribe(tweetRepositoryLazy.get().getTweet(tweetId)) { nullableTweet ->
                    NullableOptional.orNull(nullableTweet)?.let { tweet ->
                        showBannerForTweet(tweet)
                    }
                }
            }
        }
    }

    private fun showBannerForTweet(tweet: Tweet2) {
        // Tweets that do not match leave the state untouched; nothing here sets isEnabled back to
        // false.
        if (VoiceRoomsEntityCheck.isVoiceRoomsEntityTweet(tweet)) {
            setState { copy(isEnabled = true) }
        }
    }
}
