/*
 * Sends a POST to the DM relationship-state endpoint to mute or unmute a user and keeps a listener
 * informed. In onRequestStart the listener hears onStarted. If both a conversation id and a
 * repository are given, the local conversation row matching that id is also marked muted or
 * unmuted. On completion the base handling runs first, then onCompleted.
 */
package unnamed

import com.twitter.util.user.UserIdentifier

/**
 * A request to mute or unmute the conversation with a user.
 */
class UpdateRelationshipRequest(
    owner: UserIdentifier,
    dmDatabaseWrapper: DmDatabaseWriter,
    private val targetUserId: Long,
    private val action: RelationshipAction,
    private val conversationId: String?,
    private val conversationRepository: ComposerEventSink?,
    private val listener: RelationshipListener
) : BaseDmRequest<ScheduledEvent>(owner, dmDatabaseWrapper) {
    enum class RelationshipAction {
        MUTE, UNMUTE
    }

    interface RelationshipListener {
        fun onStarted()
        fun onCompleted()
    }

    /**
     * Maps each action to the relationship_action value sent, so MUTE sends "mute".
     */
    private fun actionToParam(action: RelationshipAction) = when (action) {
        RelationshipAction.MUTE -> "mute"
        RelationshipAction.UNMUTE -> "unmute"
    }

    override fun createEmptyResultSpec(): GraphQlEndpointConfig<ScheduledEvent, EntityList> =
        GraphQlEndpointConfig.createEmpty()

    override fun onRequestStart(result: ApiResponse<ScheduledEvent, EntityList>) {
        listener.onStarted()
        // Skipped when conversationId or conversationRepository is null; the listener still gets
        // onStarted.
        conversationId?.let {
            conversationRepository?.onDraftLoaded(
                ContentValueBuilder.equalTo("conversation_id", it)
            ) { table: ConversationBuilder<*> ->
                table.setMuted(action == RelationshipAction.MUTE)
            }
        }
    }

    override fun onRequestComplete(result: ApiResponse<ScheduledEvent, EntityList>) {
        super.onRequestComplete(result)
        listener.onCompleted()
    }

    override fun buildEndpointConfig(): HttpEndpointBuilder =
        HttpEndpointBuilder()
            .setMethod(HttpRequest.HttpMethod.POST)
            .withDefaults()
            .setPath("/1.1/dm/user/update_relationship_state.json")
            .addParam("user_id", targetUserId)
            .addParam("relationship_action", actionToParam(action))

    companion object
}
