/*
 * Builds a GraphQL request that marks a topic as not interested, or undoes that mark when isUndo
 * is true. The topic id is its only parameter.
 */
package unnamed

import com.twitter.util.user.UserIdentifier

class TopicNotInterestedRequest(
    userIdentifier: UserIdentifier,
    private val topicId: String,
    private val isUndo: Boolean
) : UserHttpOperation<ConstantFunction>(userIdentifier) {

    /**
     * isUndo picks the operation name; the topic id goes under the same key in both cases.
     */
    override fun createEndpointConfig(): GraphQlEndpointConfig2 = GraphQlEndpointConfigBuilder()
        .setOperationName(
            if (isUndo) TOPIC_DELETE_NOT_INTERESTED_OPERATION_NAME
            else TOPIC_SET_NOT_INTERESTED_OPERATION_NAME
        )
        .putParam(TOPIC_ID_JSON_KEY, topicId)
        .build()

    /**
     * The result spec is empty, so no response data is parsed.
     */
    override fun createResultSpec(): GraphQlEndpointConfig<ConstantFunction, EntityList> =
        GraphQlEndpointConfig.createEmpty()

    companion object {
        const val TOPIC_ID_JSON_KEY: String = "topic_id"
        const val TOPIC_SET_NOT_INTERESTED_OPERATION_NAME = "topic_set_not_interested"
        const val TOPIC_DELETE_NOT_INTERESTED_OPERATION_NAME = "topic_delete_not_interested"
    }
}
