/*
 * Fetches a single community by its REST id through a named GraphQL operation, run for a given
 * user who defaults to the current one. buildRequestConfig sends the id as the operation's only
 * parameter. createResultParser reads the community object from the response under a fixed key.
 */
package unnamed

import com.twitter.util.user.UserIdentifier

class CommunityInfoRequest(
        private val communityRestId: String,
        owner: UserIdentifier = UserIdentifier.getCurrent()
                                                  ) : UserHttpOperation<Community2>(owner) {

    override fun buildRequestConfig(): GraphQlEndpointConfig2 {
        return GraphQlEndpointConfigBuilder()
            .setOperationName(OPERATION_NAME)
            .putParameter(PARAM_COMMUNITY_REST_ID, communityRestId)
            .build()
    }

    override fun createResultParser(): GraphQlEndpointConfig<Community2, EntityList> {
        return GraphQlEndpoints.parserFor(Community2::class.java, RESPONSE_KEY)
    }

    companion object {
        private const val OPERATION_NAME = "community_info_query"
        private const val PARAM_COMMUNITY_REST_ID = "community_rest_id"
        private const val RESPONSE_KEY = "community_by_rest_id"
    }
}
