/*
 * Builds the GraphQL request for the conversation labels query on behalf of a user, filtered to
 * the pinned label. Replies are parsed as ConversationLabelsResponse.
 */
package unnamed

import com.twitter.util.user.UserIdentifier

class ConversationLabelsDataSource : UserHttpOperation<ConversationLabelsResponse> {
    constructor(owner: UserIdentifier) : super(owner)

    override fun getEndpointConfig(): GraphQlEndpointConfig2 {
        val builder = GraphQlEndpointConfigBuilder()
        builder.setOperationName("dm_client_conversation_labels_query")
        // The label variable holds the filter-type name that FilterTypeNames gives for
        // PinnedItemType.PINNED.
        builder.addFieldQueryVariables("label", FilterTypeNames.nameOf(PinnedItemType.PINNED))
        return builder.build()
    }

    override fun getEndpointSpec(): GraphQlEndpointConfig<ConversationLabelsResponse, EntityList> {
        return GraphQlEndpoints.forClass(ConversationLabelsResponse::class.java)
    }

    companion object Companion {
    }
}
