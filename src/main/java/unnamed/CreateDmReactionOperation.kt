/*
 * Sends a direct-message reaction to the server and keeps a local pending copy in step with the
 * request. Before the request runs, the pre-execute runnable stores the reaction as pending under
 * a random request id, and the same id goes out as request_id in the POST. A failed request
 * removes that pending entry. A successful one logs a client analytics event that describes the
 * conversation and the reaction.
 */
package unnamed

import com.twitter.util.user.UserIdentifier
import java.util.UUID

class CreateDmReactionOperation(
    owner: UserIdentifier,
    private val targetMessageId: Long,
    private val conversationId: String,
    private val reactionKey: String,
    private val localReactionRepository: LocalReactionRepository,
    private val dmDatabaseWrapper: DmDatabaseWriter,
    private val dmInboxItem: DmInboxItem,
    private val isPinnedConversation: Boolean,
    private val dmScribeRelationshipType: String,
    private val messageType: String,
    private val inputMethod: String,
) : BaseDmRequest<ConstantFunction>(owner, dmDatabaseWrapper) {

    private var sequenceId: Long = -1
    /**
     * Generated once per operation, so the pending entry, its removal on failure and the server
     * request all share one id.
     */
    private val reactionRequestId = UUID.randomUUID().toString()

    // Stores the reaction locally under the reaction request's id
    private fun commitLocalReaction() {
        localReactionRepository.addPendingReaction(targetMessageId, reactionKey, reactionRequestId)
    }

    /**
     * Runs before the request is sent, so the pending reaction exists locally before any server
     * answer arrives.
     */
    override fun createPreExecuteRunnable(parentOperation: Operation<*>?): Runnable {
        return Runnable {
            commitLocalReaction()
        }
    }

    override fun onRequestFailed(result: ApiResponse<ConstantFunction, EntityList>) {
        super.onRequestFailed(result)
        localReactionRepository.removePendingReaction(conversationId, targetMessageId, reactionRequestId)
    }

    override fun onRequestSucceeded(result: ApiResponse<ConstantFunction, EntityList>) {
        super.onRequestSucceeded(result)
        if (sequenceId > 0L) {
            localReactionRepository.confirmReaction(targetMessageId, sequenceId)
        }
        // The group flag is sent as 1 or 0, and the conversation types hold PINNED only when the
        // conversation is pinned; otherwise the list is empty.
        Analytics.log(
            ClientEventLog()
                .setEventNamespace(EventName.create(DirectMessagesServiceKeys.directMessagesService, "create_reaction", "success"))
                .setDescription(reactionKey)
                .setConversationId(conversationId)
                .setParticipantCount(dmInboxItem.participants.size)
                .setIsGroup(if (dmInboxItem.isGroup) 1 else 0)
                .setRelationshipType(dmScribeRelationshipType)
                .setMessageType(messageType)
                .setReactionKey(reactionKey)
                .setInputMethod(inputMethod)
                .setConversationTypes(listOfNotNull(DmConversationType.PINNED.takeIf { isPinnedConversation }))
        )
    }

    override fun createEndpointConfig() = TwitterHttpEndpointConfig()
        .setMethod(HttpOperation.Method.POST)
        .setPath("/1.1/dm/reaction/new.json")
        .addLongParam("dm_id", targetMessageId)
        .addStringParam("request_id", reactionRequestId)
        .addStringParam("conversation_id", conversationId)
        .addStringParam("reaction_key", reactionKey)

    /**
     * An empty parser is used, so success or failure alone decides which of the callbacks above
     * runs.
     */
    override fun createResponseParser() = AbstractResponseParser.createEmpty<ConstantFunction, EntityList>()

}
