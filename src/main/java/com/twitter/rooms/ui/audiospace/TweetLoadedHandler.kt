/*
 * Shares the looked-up tweet when the lookup found one, and otherwise shows the audio space
 * fallback for the state captured when the lookup began.
 */
package com.twitter.rooms.ui.audiospace

import unnamed.NullableOptional
import unnamed.RoomState
import unnamed.ShareSheetAction
import unnamed.Tweet

internal class TweetLoadedHandler(private val model: RoomAudioSpaceViewModel, private val state: RoomState) :
    (NullableOptional<Tweet>) -> Unit {

    override fun invoke(tweet: NullableOptional<Tweet>) {
        if (tweet.isPresent) {
            model.dispatchAction(ShareSheetAction.ShareEntityTweet(tweet.get()))
        } else {
            model.showAudioSpaceFallback(state)
        }
    }
}
