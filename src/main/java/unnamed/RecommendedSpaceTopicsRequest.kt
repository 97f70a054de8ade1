package unnamed

import com.twitter.util.user.UserIdentifier

class RecommendedSpaceTopicsRequest(private val title: String, userIdentifier: UserIdentifier) : UserHttpOperation<RecommendedSpaceTopicsResponse>(userIdentifier) {

    /**
     * The title is the only variable sent with this operation.
     */
    override fun createEndpointConfig(): GraphQlEndpointConfig {
        val requestArgs = GraphQlEndpointConfigBuilder()
            .setOperationName("audiospace_recommended_topics_query")
            .addVariable("title", title)
            .build()
        return requestArgs
    }

    /**
     * Reads the response into RecommendedSpaceTopicsResponse.
     */
    override fun createResponseReader(): GraphQlResponseReader<RecommendedSpaceTopicsResponse, EntityList> =
        GraphQlEndpoints.createReader(RecommendedSpaceTopicsResponse::class.java)
}
