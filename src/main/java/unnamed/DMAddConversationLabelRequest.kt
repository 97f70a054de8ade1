/*
 * Builds the GraphQL mutation that adds a label to a DM conversation. buildRequest() sets the
 * operation name and passes the label, converted from the pinned item type, and the conversation
 * id as variables. getResultClass() supplies the parser for DMAddConversationLabelResponse.
 */
package unnamed

import com.twitter.util.user.UserIdentifier

public data class DMAddConversationLabelRequest(
    private val conversationId: String,
    private val type: PinnedItemType,
    private val userIdentifier: UserIdentifier
) : GraphQlRequest<DMAddConversationLabelResponse>(userIdentifier) {
    override fun buildRequest(): GraphQlEndpointConfig2 {
        return GraphQlEndpointConfigBuilder()
            .setOperationName(
                "dm_client_add_conversation_label_mutation"
            )
            .addVariable(
                Companion.LABEL, saveEchoKeysToPref.nameOf(type)
            )
            .addVariable(
                Companion.CONVERSATION_ID,
                conversationId)
            .build();
    }

    override fun getResultClass(): GraphQlEndpointConfig<DMAddConversationLabelResponse, EntityList> {
        return GraphQlEndpoints.parserFor(DMAddConversationLabelResponse::class.java);
    }
    public companion object {
        /**
         * Variable keys sent in the mutation's variables.
         */
        private val LABEL: String = "label"

        private val CONVERSATION_ID: String = "conversation_id"
    }
}
