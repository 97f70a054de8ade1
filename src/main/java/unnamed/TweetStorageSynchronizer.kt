/*
 * Keeps local tweet storage in step with delete and conversation-control requests. Storage is
 * written on a background executor before the request is made, and the request's Single rewrites
 * it if the request fails.
 */
package unnamed

import io.reactivex.Single

class TweetStorageSynchronizer(
    private val putDataSource: SetConversationControlRequest,
    private val deleteDataSource: DeleteTweetRequest,
    private val databaseHelper: DatabaseHelper2,
    private val notifier: UriNotifier
) {

    // On a failed request, storage is reverted to the tweet's current policy
    private fun onDeleteError(tweet: Tweet2, e: Throwable): Unit = updateStorage(
        tweet,
        tweet.data.position?.policy
    )


    private fun onPutError(tweet: Tweet2, e: Throwable): Unit = updateStorage(
        tweet,
        tweet.data.position?.policy
    )

    private fun updateStorage(tweet: Tweet2, policy: String?) {
        BackgroundExecutor.execute { writeTweetToStorage(tweet, policy) }
    }


    private fun writeTweetToStorage(tweet: Tweet2, policy: String?) {
        // Both the status row and the conversation row get the same policy and title, and the
        // notifier is passed to each update.
        databaseHelper.updateStatus(tweet.tweetId, policy, tweet.title, notifier)
        databaseHelper.updateConversation(tweet.likedCount, policy, tweet.title, notifier)
        // Notifications are flushed only after both updates have been issued.
        notifier.flushNotifications()
    }
    fun deleteTweet(tweet: Tweet2): Single<ConstantFunction> {
        // Deleting first writes a null policy, which a failed request replaces with the tweet's
        // stored policy.
        updateStorage(tweet, null)
        return deleteDataSource.querySingle(DeleteTweetRequest.Args(tweet.tweetId)).doOnError { e -> onDeleteError(tweet, e) }
    }
    fun putTweet(tweet: Tweet2, policy: String): Single<ConstantFunction> {
        updateStorage(tweet, policy)
        return putDataSource.querySingle(SetConversationControlRequest.ConversationControlArgs(tweet.tweetId, policy)).doOnError { e -> onPutError(tweet, e) }
    }
}
