/*
 * Builds a GraphQL request that deletes the conversation control of one tweet, identified by its
 * numeric id, for the given user.
 */
package unnamed

import com.twitter.util.user.UserIdentifier

class DeleteTweetConversationControlRequest(
    userIdentifier: UserIdentifier,
    private val tweetId: Long
) :
    UserHttpOperation<ConstantFunction>(userIdentifier) {

    override fun createEndpointConfig(): GraphQlEndpointConfig2 =
        GraphQlEndpointConfigBuilder()
            .setOperationName("tweet_conversation_control_delete")
            .addVariable("tweet_id", tweetId)
            .build()

    /**
     * Parses the reply with the shared GraphQL reader, typed for a ConstantFunction result over an
     * EntityList.
     */
    override fun getTransformer() = GraphQlEndpoints.responseReader<ConstantFunction, EntityList>()
}
