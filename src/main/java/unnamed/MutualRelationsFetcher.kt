/*
 * Builds a GraphQL request for the operation logged_in_mr_by_id. It passes the owner's string id
 * as a one-element user_ids list, and responses are parsed by AbstractResponseParser.
 */
package unnamed

import com.twitter.util.user.UserIdentifier

class MutualRelationsFetcher(owner: UserIdentifier) :
    UserHttpOperation<ConstantFunction>(owner) {
    override fun buildEndpointConfig(): GraphQlEndpointConfig2 {
        return GraphQlEndpointConfigBuilder()
            .setOperationName("logged_in_mr_by_id")
            .addVariable("user_ids", listOf(owner.stringId))
            .build()
    }

    override fun createEmptyStore(): GraphQlEndpointConfig<ConstantFunction, EntityList> {
        return AbstractResponseParser.create()
    }

    companion object
}
