/*
 * Builds a GraphQL mutation that deletes a community's custom banner media, sending the community
 * rest id as its only variable on behalf of the given user.
 */
package unnamed

import com.twitter.util.user.UserIdentifier

class DeleteCommunityBannerMediaRequest(
    private val communityRestId: String,
    owner: UserIdentifier = UserIdentifier.getCurrent2()
) : UserHttpOperation<CommunityThemeResponse>(owner) {

    override fun getEndpointConfig(): GraphQlEndpointConfig2 {
        return GraphQlEndpointConfigBuilder()
            .setOperationName("community_delete_custom_banner_media_mutation")
            .addVariable("community_rest_id", communityRestId)
            .build()
    }

    override fun getResultMapper(): EndpointResultSpec<CommunityThemeResponse, EntityList> {
        // The reply is mapped to a CommunityThemeResponse read from the
        // "community_custom_banner_media_delete" field.
        return GraphQlEndpoints.create(
            CommunityThemeResponse::class.java,
            "community_custom_banner_media_delete"
        )
    }
}
