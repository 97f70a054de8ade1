/*
 * Builds a GraphQL request for recommended topics for a space title, made on behalf of one user.
 * createEndpointConfig names the operation and passes the title as its only variable, and
 * createResponseReader decodes the reply into RecommendedSpaceTopicsResponse.
 */
package unnamed

import com.twitter.util.user.UserIdentifier

class RecommendedSpaceTopicsRequest(private val title: String, userIdentifier: UserIdentifier) : UserHttpOperation<RecommendedSpaceTopicsResponse>(userIdentifier) {

    override fun createEndpointConfig(): GraphQlEndpointConfig2 {
        val requestArgs = GraphQlEndpointConfigBuilder()
            .setOperationName("audiospace_recommended_topics_query")
            .addVariable("title", title)
            .build()
        return requestArgs
    }

    override fun createResponseReader(): GraphQlEndpointConfig<RecommendedSpaceTopicsResponse, EntityList> =
        GraphQlEndpoints.createReader(RecommendedSpaceTopicsResponse::class.java)
}
