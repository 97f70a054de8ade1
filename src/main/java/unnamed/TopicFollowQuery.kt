/*
 * Describes the GraphQL "topic_follow" operation for a user and topic id, with an empty result
 * spec because the reply carries no value.
 */
package unnamed

import com.twitter.util.user.UserIdentifier

class TopicFollowQuery(owner: UserIdentifier, private val topicId: String) : UserHttpOperation<NoValue>(owner) {
    override fun endpointConfig(): GraphQlEndpointConfig2 =
        GraphQlEndpointConfigBuilder()
            .setOperationName("topic_follow")
            .addParameter("topic_id", topicId)
            .build()

    override fun resultSpec(): GraphQlEndpointConfig<NoValue, EntityList> =
        GraphQlEndpointConfig.createEmpty()

    companion object
}
