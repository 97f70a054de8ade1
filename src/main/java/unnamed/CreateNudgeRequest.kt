/*
 * Sends the create_nudge GraphQL operation for the owner user with the tweet text, the tweet type
 * name, and optional reply and conversation ids, and reads the result as a CreateNudgeResponse.
 */
package unnamed

import com.twitter.model.json.nudges.JsonCreateNudgeOptions
import com.twitter.util.user.UserIdentifier

class CreateNudgeRequest(
    owner: UserIdentifier,
    private val tweetText: String,
    private val tweetType: TweetType,
    private val inReplyToTweetId: String?,
    private val conversationId: String?,
    private val createNudgeOptions: CreateNudgeOptions?
) : UserHttpOperation<CreateNudgeResponse>(owner) {

    override fun buildRequest(): GraphQlEndpointConfig2 {
        val builder = GraphQlEndpointConfigBuilder()
            .setOperationName("create_nudge")
            .addParam("tweet_text", tweetText)
            .addParam("tweet_type", tweetType.name)
            .addOptionalParam("in_reply_to_tweet_id", inReplyToTweetId)
            .addOptionalParam("conversation_id", conversationId)
        // Options are converted to their JSON model only when present; with null options no
        // create_nudge_options parameter is added.
        createNudgeOptions?.let {
            builder.addParam("create_nudge_options", JsonCreateNudgeOptions.fromOptions(it))
        }
        return builder.build()
    }

    override fun getResultType() =
        GraphQlEndpoints.createReader(CreateNudgeResponse::class.java, "create_nudge")

    companion object
}
