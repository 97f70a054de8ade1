package unnamed

import com.twitter.util.user.UserIdentifier

/**
 * Follows the topic with topicId for the owner. The result carries no value, only success or
 * errors.
 */
class TopicFollowQuery(owner: UserIdentifier, private val topicId: String) : UserHttpOperation<NoValue>(owner) {
    override val endpointConfig: GraphQlEndpointConfig
        get() = GraphQlEndpointConfigBuilder()
            .setOperationName("topic_follow")
            .addParameter("topic_id", topicId)
            .build()

    override val resultSpec: ResponseReader<NoValue, ApiErrors>
        get() = ibn.l()

    companion object
}
