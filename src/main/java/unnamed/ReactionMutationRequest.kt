/*
 * Runs a reaction request with an empty result parser and keeps the local database in step with
 * it. createPostOperationTask marks the parent operation deferred and returns a task that writes
 * the updated reaction. Each database write uses a new content-Uri notifier, which is flushed
 * straight after the update so observers of the changed rows are told.
 */
package unnamed

import android.content.Context
import com.twitter.util.user.UserIdentifier
import java.util.Locale

/**
 * Reaction request that writes the updated reaction to the local database after the operation
 * and writes the old reaction back when the request fails with error code 425.
 */
abstract class ReactionMutationRequest(
        private val context: Context,
        private val userIdentifier: UserIdentifier,
        private val statusId: Long,
        private val isCreation: Boolean,
        private val oldReactionMetadata: ReactionState,
        private val updatedReactionMetadata: ReactionState,
        private val promotedContent: PromotedTweetInfo?,
        private val dbHelper: DatabaseHelper2 = DatabaseHelper2.forUser(userIdentifier)
) : UserHttpOperation<ConstantFunction>(userIdentifier) {

    /**
     * Built once from the owner id and the status id. For example, owner 7 and status 42 give
     * "request_reaction_7_42", so requests for the same user and tweet share one name.
     */
    private val requestName: String =
            String.format(Locale.ENGLISH, "request_reaction_%d_%d", owner().id, statusId)

    override fun getRequestName(): String {
        return requestName
    }

    protected fun getPromotedContent(): PromotedTweetInfo? {
        return promotedContent
    }

    override fun createResultParser(): GraphQlEndpointConfig<ConstantFunction, EntityList> {
        return AbstractResponseParser.createEmpty()
    }

    /**
     * Successful results need no work here, because the updated state is written by
     * runDatabaseUpdate. Only a failure whose custom error codes include 425 causes a rollback.
     */
    override fun onResultReceived(result: ApiResponse<ConstantFunction, EntityList>) {
        if (!isSuccessful(result)) {
            val errorCodes = EntityList.getCustomErrorCodes(result.responseError)
            if (errorCodes.contains(425)) {
                val notifier = newContentUriNotifier(context)
                dbHelper.updateReaction(owner().id, statusId, oldReactionMetadata, notifier)
                notifier.flushNotifications()
            }
        }
    }

    override fun createPostOperationTask(parentOperation: Operation<*>?): Runnable {
        // With no parent operation, nothing is deferred, but the returned task still writes the
        // updated reaction.
        parentOperation?.setDeferred(true)
        return Runnable { runDatabaseUpdate() }
    }

    private fun runDatabaseUpdate() {
        val notifier = newContentUriNotifier(context)
        dbHelper.updateReaction(owner().id, statusId, updatedReactionMetadata, notifier)
        notifier.flushNotifications()
    }


}
