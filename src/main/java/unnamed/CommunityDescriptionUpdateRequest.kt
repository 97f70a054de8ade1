/*
 * Builds a GraphQL mutation that sets a community's description, sending the rest id and the new
 * text as variables. The reply is parsed into Community2 under the name community_description_put,
 * and the owner defaults to the current user.
 */
package unnamed

import com.twitter.util.user.UserIdentifier

class CommunityDescriptionUpdateRequest(
    private val communityRestId: String,
    private val communityDescription: String,
    owner: UserIdentifier = UserIdentifier.current
): UserHttpOperation<Community2>(owner) {
    override fun buildRequestConfig(): GraphQlEndpointConfig2 {
        return GraphQlEndpointConfigBuilder()
            .setOperationName("community_description_put_mutation")
            .putVariable("community_rest_id", communityRestId)
            .putVariable("description", communityDescription)
            .build()
    }

    override fun getResponseConfig(): GraphQlEndpointConfig<Community2, EntityList> {
        return GraphQlEndpoints.create(Community2::class.java, "community_description_put")
    }
}
