/*
 * Describes the GraphQL mutation named community_moderation_keep_tweet_mutation, sending the tweet
 * id as its only variable and parsing the response as a Community.
 */
package unnamed

import com.twitter.util.user.UserIdentifier

/**
 * owner falls back to UserIdentifier.getCurrent() when the caller passes none.
 */
class KeepTweetMutationRequest(
    private val tweetId: String,
    owner: UserIdentifier = UserIdentifier.getCurrent()
) : UserHttpOperation<Community>(owner) {

    override fun createEndpointConfig(): GraphQlEndpointConfig2 =
        GraphQlEndpointConfigBuilder()
            .setOperationName("community_moderation_keep_tweet_mutation")
            .addVariable("tweetId", tweetId)
            .build()

    /**
     * The parser is looked up by the Community class, matching the operation's result type
     * parameter.
     */
    override fun createResponseParser(): GraphQlEndpointConfig<Community, EntityList> =
        GraphQlEndpoints.forType(Community::class.java)
}
