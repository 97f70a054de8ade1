/*
 * Builds a GraphQL request for the owning user that sends the topic unfollow operation with the
 * topic id as its only parameter. Results go through the default result handler.
 */
package unnamed

import com.twitter.util.user.UserIdentifier

class UnfollowTopicRequest(
    owner: UserIdentifier,
    private val topicId: String
) : UserHttpOperation<ApiResult>(owner) {
    override fun createResultHandler(): GraphQlResultHandler<ApiResult, EntityList> {
        return ibn.createDefault()
    }

    override fun buildConfig(): GraphQlEndpointConfig {
        val builder = GraphQlEndpointConfigBuilder()
            .setOperationName(OPERATION_NAME)
            .setParam(TOPIC_ID_PARAM, topicId)

        return builder.build()
    }

    companion object {
        internal const val TOPIC_ID_PARAM = "topic_id"
        private const val OPERATION_NAME = "topic_unfollow"
    }
}
