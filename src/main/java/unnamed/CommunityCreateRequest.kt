/*
 * Sends a GraphQL mutation that creates a community from a name, a description and an access
 * label, on behalf of the owner. The owner defaults to the current user.
 */
package unnamed

import com.twitter.util.user.UserIdentifier

class CommunityCreateRequest(
    private val communityName: String,
    private val communityPurpose: String,
    private val communityAccess: AccessLevel2,
    owner: UserIdentifier = UserIdentifier.getCurrent()
) :
    UserHttpOperation<Community2>(owner) {
    override fun buildGraphQlConfig(): GraphQlEndpointConfig2 {
        val o = GraphQlEndpointConfigBuilder()
            .setOperationName("community_create_mutation")
            .addVariable("name", this.communityName)
            .addVariable("description", this.communityPurpose)
            .addVariable("access", communityAccess.label)
            .build()
        return o as GraphQlEndpointConfig2
    }

    override fun getResultParser(): GraphQlEndpointConfig<Community2, EntityList> {
        // The community is parsed as Community2 from the community_create field of the response.
        val ss = arrayOf("community_create")
        return GraphQlEndpoints.create(Community2::class.java, ss)
    }
}
