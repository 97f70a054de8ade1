/*
 * Requests NFT avatar metadata for a profile user over GraphQL, owned by the current user by
 * default. The query sends the profile's rest id and the collection-metadata flag.
 */
package unnamed

import com.twitter.util.user.UserIdentifier

class ViewerNftMetadataRequest(
    owner: UserIdentifier = UserIdentifier.getCurrent(),
    private val profileUserId: String,
    private val includeCollectionMetadata: Boolean
) : UserHttpOperation<NftAvatarMetadata>(owner) {
    override fun createEndpointConfig(): GraphQlEndpointConfig =
        GraphQlEndpointConfigBuilder()
            .queryName("viewer_nft_metadata_query")
            .variable("rest_id", profileUserId)
            .variable("include_collection_metadata", includeCollectionMetadata)
            .build()

    companion object

    /**
     * The response is read from the user_result then result fields as NftAvatarMetadata.
     */
    override fun createEndpointSpec(): ResponseReader<NftAvatarMetadata, EntityList> =
        GraphQlEndpoints.endpointFor(NftAvatarMetadata::class.java, "user_result", "result")
}
