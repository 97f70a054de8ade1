/*
 * GraphQL request linking a tweet to an audio space by tweet_id and audio_space_id; the response
 * produces no value.
 */
package unnamed

import com.twitter.util.user.UserIdentifier

class UpdateTweetVoiceInfoRequest(
    owner: UserIdentifier,
    private val tweetId: String,
    private val spaceId: String?
) : UserHttpOperation<NoValue>(owner) {

    /**
     * spaceId may be null and is passed to addVariable unchanged.
     */
    override fun createEndpointConfig(): GraphQlEndpointConfig2 =
        GraphQlEndpointConfigBuilder()
            .setOperationName(QUERY_ID)
            .addVariable("tweet_id", tweetId)
            .addVariable("audio_space_id", spaceId)
            .build()

    override fun createResultHandler(): GraphQlEndpointConfig<NoValue, EntityList> {
        // An empty handler is used because the operation returns NoValue.
        return GraphQlEndpointConfig.createEmpty()
    }

    companion object {
        private const val QUERY_ID = "update_tweet_voice_info"
    }
}
