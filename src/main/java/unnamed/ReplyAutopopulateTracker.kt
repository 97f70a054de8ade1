/*
 * Counts reply ids across recorded batches and returns screen names of users whose ids appeared in
 * every batch.
 */
package unnamed

import com.twitter.util.user.UserIdentifier

class ReplyAutopopulateTracker {

    private val replyCounts = mutableMapOf<Long, Int>()
    private var batchCount = 0

    fun recordReplyIds(replyIds: List<Long>?) {
        for (replyId in replyIds ?: emptyList()) {
            // An id repeated within one batch counts twice, which can push it past batchCount and
            // exclude it.
            replyCounts[replyId] = (replyCounts[replyId] ?: 0) + 1
        }
        // A null list still counts as a batch, so afterward no earlier id matches; after [1, 2]
        // and [1], only id 1 has count 2.
        ++batchCount
    }

    fun getAutopopulatedUserNames(repliedToTweet: ContextualTweet, sender: UserIdentifier): Set<String> {
        // Ids seen in every recorded batch.
        val mostUsedReplyIds = replyCounts.filter { it.value == batchCount }.keys.toList()
        return TweetReplyUtils.getReplyAutopopulatedUsers(repliedToTweet, sender, mostUsedReplyIds).map { it.screenName }.toSet()
    }
}
