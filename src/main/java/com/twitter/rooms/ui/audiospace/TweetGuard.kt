/*
 * With a tweet id and tweet lookup enabled, subscribes to the lookup and lets TweetLoadedHandler
 * decide; otherwise shows the audio space fallback straight away.
 */
package com.twitter.rooms.ui.audiospace

import unnamed.RoomState
import unnamed.RoomsFeatureFlags

internal class TweetGuard(private val model: RoomAudioSpaceViewModel) : (RoomState) -> Unit {
    override fun invoke(state: RoomState) {
        if (state.tweetId != null && RoomsFeatureFlags.isTweetLookupEnabled()) {
            model.subscribeTo(
                model.getTweetOrAbsent(state.tweetId),
                onOnNext = TweetLoadedHandler(model, state)
            )
        } else {
            model.showAudioSpaceFallback(state)
        }
    }
}
