/*
 * Undoes a retweet with the delete_retweet GraphQL operation for one source tweet, then brings the
 * local status row in line with the outcome. The runnable from createRunnable cancels any mutually
 * exclusive operation and then writes false to the status's favorited flag locally. When the
 * result arrives, success deletes the status for the owner and failure sets the flag back to true.
 * Each notifier batches its content changes until flushNotifications is called. The parser is
 * empty, so no response body is read.
 */
package unnamed

import android.content.Context
import com.twitter.util.user.UserIdentifier

class DeleteRetweetAction @JvmOverloads constructor(
    private val context: Context,
    private val userIdentifier: UserIdentifier,
    private val originalStatusId: Long,
    private val originalStatusAuthorId: Long,
    private val isPromoted: Boolean,
    private val dbHelper: DatabaseHelper2 = DatabaseHelper2.forUser(userIdentifier)
) : UserHttpOperation<ConstantFunction?>(userIdentifier) {

    /**
     * Value returned by getKey, built from the source tweet id and the owner.
     */
    private val key: String = RetweetKeys.forStatus(originalStatusId, owner)

    override fun buildRequestConfig(): GraphQlEndpointConfig2 = GraphQlEndpointConfigBuilder()
        .setOperationName("delete_retweet")
        .addVariable("source_tweet_id", originalStatusId.toString())
        .build()

    override fun createRunnable(mutualExclusiveRequest: Operation<*>?): Runnable {
        mutualExclusiveRequest?.cancel(true)
        return Runnable { notifyStatusDeleted(this) }
    }

    override fun onResult2(result: ApiResponse<ConstantFunction?, EntityList>) {
        super.onResult2(result)
        applyResult(result)
    }

    fun applyResult(result: ApiResponse<*, *>) {
        val notifier = newContentUriNotifier(context)
        val id = owner.id
        if (result.success) {
            // Tells deleteStatus whether the owner wrote the source tweet; for example, author id
            // 42 and owner id 42 give true.
            val isAuthor = originalStatusAuthorId == id
            dbHelper.deleteStatus(id, null, originalStatusId, isAuthor, isPromoted, notifier)
        } else {
            // On failure the flag is set back to true, which reverses the false that
            // notifyStatusDeleted writes.
            dbHelper.setStatusFavorited(originalStatusId, true, notifier)
        }
        // Changes queued on the notifier are sent only here, after the database write has run.
        notifier.flushNotifications()
    }

    override fun isSuccessful(result: ApiResponse<ConstantFunction?, EntityList>): Boolean {
        return super.isSuccessful(result)
    }

    override fun getKey(): String = key

    companion object {
        private val LOG_SCOPES: EventNamespace =
            EventNamespace.create(APP, TWITTER_SERVICE, RETWEET, DELETE)

        private const val APP = "app"
        private const val TWITTER_SERVICE = "twitter_service"
        private const val RETWEET = "retweet"
        private const val DELETE = "delete"

        private fun notifyStatusDeleted(action: DeleteRetweetAction) {
            val notifier = action.newContentUriNotifier(action.context)
            action.dbHelper.setStatusFavorited(action.originalStatusId, false, notifier)
            notifier.flushNotifications()
        }
    }

    init {
        // Each instance turns on retries with a default RetryPolicy and adds the
        // app/twitter_service/retweet/delete log scope.
        enableRetry()
        setRetryPolicy(RetryPolicy())
        logNamespaces.add(LOG_SCOPES)
    }

    override fun buildFetcher(): AbstractResponseParser<ConstantFunction?, EntityList> =
        AbstractResponseParser.createEmpty()
}
