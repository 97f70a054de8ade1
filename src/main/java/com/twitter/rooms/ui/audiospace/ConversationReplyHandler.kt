/*
 * Callback that reads a tweet-detail fetch and, if the request succeeded and the body is
 * available, puts the tweet's replyCount into room state through ReplyStateUpdate.
 */
package com.twitter.rooms.ui.audiospace

import unnamed.ModeratedTweetUtils
import unnamed.Tweet
import unnamed.TweetDetailFetch
import unnamed.TweetDetailResponse
import unnamed.TypeCheckers

internal class ConversationReplyHandler constructor(val model: RoomAudioSpaceViewModel) : ((TweetDetailFetch) -> Unit) {
    fun onConversationUpdated(result: TweetDetailFetch) {
        val response = result.response()
        // Because && short-circuits, the cast to TweetDetailResponse.Body runs only after
        // succeeded is true.
        if (response.succeeded && TypeCheckers.isAvailable(response.data as TweetDetailResponse.Body)) {
            // Each link in the chain is null-safe, so a missing result, reference or tweet gives
            // null.
            val count = (ModeratedTweetUtils.getResult(response.data as TweetDetailResponse.Body)
                    ?.getTweetReference()
                    ?.get() as Tweet?)
                    ?.replyCount
            // When the count is null, the state is left unchanged.
            if (count != null) {
                model.setState(ReplyStateUpdate(count))
            }
        }
    }

    override fun invoke(p1: TweetDetailFetch) = onConversationUpdated(p1)
}
