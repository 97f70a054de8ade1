/*
 * Builds the create_tweet_with_undo GraphQL call on behalf of owner. buildEndpointConfig sends the
 * proposed text, uuid and type, and createParser reads the reply into CreateTweetWithUndoResponse.
 */
package unnamed

import com.twitter.util.user.UserIdentifier

/**
 * GraphQL request for the create_tweet_with_undo operation.
 */
class CreateTweetWithUndoRequest(
    owner: UserIdentifier,
    private val proposedTweetText: String,
    private val tweetType: TweetType,
    private val proposedTweetId: String,
    private val inReplyToTweetId: String?,
    private val conversationId: String?
) : UserHttpOperation<CreateTweetWithUndoResponse>(owner) {

    /**
     * tweet_type is sent as the enum constant's name. The reply and conversation ids go through
     * addOptionalVariable because either may be null.
     */
    override fun buildEndpointConfig(): GraphQlEndpointConfig2 {
        return GraphQlEndpointConfigBuilder()
            .setOperationName("create_tweet_with_undo")
            .addVariable("proposed_tweet_text", proposedTweetText)
            .addVariable("proposed_tweet_uuid", proposedTweetId)
            .addVariable("tweet_type", tweetType.name)
            .addOptionalVariable("in_reply_to_tweet_id", inReplyToTweetId)
            .addOptionalVariable("conversation_id", conversationId)
            .build()
    }

    /**
     * The reader is keyed by the same operation name as the request, so the two strings must
     * change together.
     */
    override fun createParser(): GraphQlEndpointConfig<CreateTweetWithUndoResponse, EntityList> {
        return GraphQlEndpoints.createReader(CreateTweetWithUndoResponse::class.java, "create_tweet_with_undo")
    }

    companion object
}
