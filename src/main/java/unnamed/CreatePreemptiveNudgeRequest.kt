/*
 * Builds the GraphQL request for the create_preemptive_nudge operation on a reply, and names the
 * reader that parses the response as CreatePreemptiveNudgeResult. The replied-to tweet id and the
 * conversation id are sent as plain params, and the testing-keyword flag is sent inside an options
 * object.
 */
package unnamed

import com.twitter.model.json.nudges.JsonCreatePreemptiveNudgeOptions
import com.twitter.util.user.UserIdentifier

class CreatePreemptiveNudgeRequest(
    owner: UserIdentifier,
    private val inReplyToTweetId: String,
    private val conversationId: String,
    private val enableTestingKeyword: Boolean
) : GraphQlRequest<CreatePreemptiveNudgeResult>(owner) {
    /**
     * Each constructor value becomes one named param, and the boolean goes through
     * JsonCreatePreemptiveNudgeOptions.create instead of being sent directly.
     */
    override fun buildRequest(): GraphQlEndpointConfig =
        GraphQlEndpointConfigBuilder()
            .operationName("create_preemptive_nudge")
            .param("in_reply_to_tweet_id", inReplyToTweetId)
            .param("conversation_id", conversationId)
            .param(
                "create_nudge_options",
                JsonCreatePreemptiveNudgeOptions.create(enableTestingKeyword)
            )
            .build()

    /**
     * The reader is keyed by the result class and by the path constant below.
     */
    override fun getEndpointSpec() = GraphQlEndpoints.createReader(
        CreatePreemptiveNudgeResult::class.java,
        GET_PREEMPTIVE_NUDGE_EXPLANATION_DISPLAY_URL_PATH
    )

    companion object {
        private const val GET_PREEMPTIVE_NUDGE_EXPLANATION_DISPLAY_URL_PATH = "create_preemptive_nudge"
    }
}
