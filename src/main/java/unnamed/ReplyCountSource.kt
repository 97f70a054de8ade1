/*
 * Defines reply-count fetching as a Completable and update observation as a Boolean Single.
 */
package unnamed

import io.reactivex.Completable
import io.reactivex.Single

interface ReplyCountSource {

    fun fetchReplyCount(tweetId: Long, replyCount: Int): Completable

    fun observeReplyCountUpdate(tweetId: Long, currentReplyCount: Int): Single<Boolean>
}
