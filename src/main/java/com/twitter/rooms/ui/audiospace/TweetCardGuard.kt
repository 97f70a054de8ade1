/*
 * With a tweet id and tweet lookup enabled, subscribes to the lookup and lets TweetFallbackHandler
 * decide; otherwise shows the plain tweet card straight away.
 */
package com.twitter.rooms.ui.audiospace

import unnamed.RoomState
import unnamed.RoomsFeatureFlags

internal class TweetCardGuard(private val model: RoomAudioSpaceViewModel) : (RoomState) -> Unit {
    override fun invoke(state: RoomState) {
        if (state.tweetId != null && RoomsFeatureFlags.isTweetLookupEnabled()) {
            model.subscribeTo(
                model.getTweetOrAbsent(state.tweetId),
                onOnNext = TweetFallbackHandler(model, state)
            )
        } else {
            model.showPlainTweetCard(state)
        }
    }
}
