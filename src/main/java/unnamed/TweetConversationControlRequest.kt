/*
 * Sends the tweet_conversation_control_put GraphQL operation for one tweet. The mode is the name
 * of the GroupType that conversationControl maps to, and the reply is read by the constant parser.
 */
package unnamed

import com.twitter.util.user.UserIdentifier

class TweetConversationControlRequest(
    userIdentifier: UserIdentifier,
    private val tweetId: Long,
    private val conversationControl: String
) : UserHttpOperation<ConstantFunction>(userIdentifier) {

    override fun buildRequest(): GraphQlEndpointConfig2 = GraphQlEndpointConfigBuilder()
        .setOperationName("tweet_conversation_control_put")
        .addVariable("tweet_id", tweetId)
        .addVariable("mode", GroupType.fromValue(conversationControl).name)
        .build()

    override fun createParser(): GraphQlEndpointConfig<ConstantFunction, EntityList> = GraphQlEndpoints.constantParser()
}
