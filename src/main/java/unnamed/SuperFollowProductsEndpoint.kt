/*
 * Builds a user-owned GraphQL request for a creator's super-follow products and parses the reply
 * into SuperFollowProductsResult.
 */
package unnamed

import com.twitter.util.user.UserIdentifier

class SuperFollowProductsEndpoint(
    owner: UserIdentifier,
    private val creatorId: UserIdentifier,
    private val environmentInput: ApiEnvironment) : UserHttpOperation<SuperFollowProductsResult>(owner) {
    protected override fun createEndpointConfig(): GraphQlEndpointConfig {
        return GraphQlEndpointConfigBuilder()
            .withOperationName("super_follow_products")
            .withVariable("creator_id",
                creatorId.stringId)
            .withInputVariable("environment", environmentInput.name)
            .build()
    }

    protected override fun createResponseParser(): ResponseParser<SuperFollowProductsResult, EntityList> {
        return GraphQlEndpoints.parserFor(SuperFollowProductsResult::class.java)
    }

    companion object
}
