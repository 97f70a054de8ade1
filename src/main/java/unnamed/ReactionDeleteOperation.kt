/*
 * Sends a POST request that deletes one DM reaction, identified by message id, conversation id and
 * reaction key. On success it logs an analytics event and flushes content notifications. On a 5xx
 * or non-4xx failure it writes the reaction back into the local DM database. When the operation
 * finishes, the completion runnable hands the reaction's request id, if there is one, to the local
 * repository.
 */
package unnamed

import android.content.Context
import com.twitter.util.user.UserIdentifier

/**
 * A class for deleting a reaction
 */
class ReactionDeleteOperation(
    owner: UserIdentifier,
    context: Context,
    private val reactionEntry: ReactionEntry,
    private val dmDatabaseWrapper: DmDatabaseWriter,
    private val localReactionRepository: EventLogger5
) : DmApiRequest<ConstantFunction>(owner, dmDatabaseWrapper) {
    /**
     * Collects content URI changes from database writes; each result handler flushes it so
     * observers hear about them.
     */
    private val contentUriNotifier: UriNotifier = newContentUriNotifier(context)


    override fun getCompletionRunnable(parentOperation: Operation<*>): Runnable? {
        // Runs updateLocalReaction once the operation finishes; the request id it returns is not
        // used here.
        return Runnable { updateLocalReaction() }
    }

    override fun handleErrorResult(result: ApiResponse<ConstantFunction, EntityList>) {
        super.handleErrorResult(result)
        // Rollback server errors or dropped connections
        if (result.statusCode >= 500 || result.statusCode < 400) {
            // Example: a 503, or any status below 400, rebuilds the reaction event from the stored
            // entry (false as fifth argument) and writes it back, while a 404 skips this.
            val fxEvent = CreateReactionEvent(
                reactionEntry.timestamp,
                reactionEntry.conversationId,
                reactionEntry.sortIndex,
                reactionEntry.createdAt,
                false,
                reactionEntry.messageId,
                reactionEntry.key,
                reactionEntry.requestId
            )
            dmDatabaseWrapper.writeEvent(fxEvent, true, contentUriNotifier)
            contentUriNotifier.flushNotifications()
        }
    }

    override fun handleSuccessResult(result: ApiResponse<ConstantFunction, EntityList>) {
        super.handleSuccessResult(result)

        Analytics.log(
            ClientEventLog().setEventName(
                EventName.create(
                    EventDomain.DirectMessagesServiceKeys.directMessagesService,
                    "delete_reaction", "success"
                )
            ).setKey(reactionEntry.key)
        )
        // Publishes any URI changes queued on the shared notifier.
        contentUriNotifier.flushNotifications()
    }

    override fun createDeleteEndpointConfig(): HttpEndpointBuilder {
        return HttpEndpointBuilder().method(HttpMethod.POST)
            .path("/1.1/dm/reaction/delete.json")
            .param("dm_id", reactionEntry.messageId)
            .param("conversation_id", reactionEntry.conversationId)
            .param("reaction_key", reactionEntry.key)
    }

    override fun createEmptyResult(): AbstractResponseParser<ConstantFunction, EntityList> {
        return AbstractResponseParser.createEmpty()
    }

    /**
     * Passes the request id of this reaction to the local reaction repository
     */
    private fun updateLocalReaction(): String? {
        val requestId = reactionEntry.requestId
        // Without a request id nothing is logged and null is returned.
        requestId?.let {
            localReactionRepository.logEventWithValue(
                reactionEntry.conversationId,
                reactionEntry.messageId,
                requestId
            )
        }
        return requestId
    }
}
