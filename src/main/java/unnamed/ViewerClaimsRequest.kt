/*
 * Requests the viewer's claims as a GraphQL operation with no variables. It runs for the current
 * user unless another owner is passed, and is parsed with the viewer key into a
 * SubscriptionsResponse.
 */
package unnamed

import com.twitter.util.user.UserIdentifier

class ViewerClaimsRequest(
    owner: UserIdentifier = UserIdentifier.getCurrent()
) : UserHttpOperation<SubscriptionsResponse>(owner) {

    override fun getEndpointConfig(): GraphQlEndpointConfig {
        return GraphQlEndpointConfigBuilder()
            .setOperationName("viewer_claims_query")
            .build()
    }

    override fun getParser(): ResponseParser<SubscriptionsResponse, EntityList> {
        return GraphQlEndpoints.createParser(
            SubscriptionsResponse::class.java,
            "viewer"
        )
    }
}
