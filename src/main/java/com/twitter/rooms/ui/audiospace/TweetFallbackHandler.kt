/*
 * Handles a tweet lookup: a found tweet with a permalink dispatches a copy-link action, while a
 * missing tweet or permalink shows the plain tweet card.
 */
package com.twitter.rooms.ui.audiospace

import unnamed.NullableOptional
import unnamed.RoomState
import unnamed.ShareSheetAction
import unnamed.Tweet

internal class TweetFallbackHandler(private val model: RoomAudioSpaceViewModel, private val state: RoomState) :
    (NullableOptional<Tweet>) -> Unit {

    override fun invoke(tweet: NullableOptional<Tweet>) {
        tweet.orNull()?.permalink?.let {
            model.dispatchAction(ShareSheetAction.CopyEntityTweetLink(state.tweetId, it))
            // Returns so the plain card is shown only when no link was dispatched.
            return
        }

        model.showPlainTweetCard(state)
    }
}
