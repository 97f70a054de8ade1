/*
 * Selector returning the tweetId field of a RoomState.
 */
package com.twitter.rooms.ui.audiospace

import unnamed.RoomState

internal object TweetIdGetter {
    fun get(o: RoomState) = o.tweetId
}
