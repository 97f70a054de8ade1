/*
 * Selector returning a RoomState's tweetId, the same field TweetIdGetter reads.
 */
package com.twitter.rooms.ui.audiospace

import unnamed.RoomState

internal object TweetIdReader {
    fun get(o: RoomState) = o.tweetId
}
