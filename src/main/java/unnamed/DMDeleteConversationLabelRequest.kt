/*
 * Describes a GraphQL mutation that removes a label of the given type from one DM conversation,
 * run as the supplied user.
 */
package unnamed

import com.twitter.util.user.UserIdentifier

data class DMDeleteConversationLabelRequest(
    private val conversationId: String,
    private val labelType: PinnedItemType,
    private val userIdentifier: UserIdentifier
) :
    UserHttpOperation<ConstantFunction>(userIdentifier) {

    override fun createEndpointConfig(): EndpointConfig = GraphQlEndpointConfigBuilder()
        .setOperationName("dm_client_delete_conversation_label_mutation")
        .addVariable("label_type", nameOf(labelType))
        .addVariable("conversation_id", conversationId)
        .build()

    /**
     * Reads the response with the shared GraphQL reader.
     */
    override fun getTransformer() = GraphQlEndpoints.responseReader()

    companion object
}
