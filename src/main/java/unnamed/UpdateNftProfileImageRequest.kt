/*
 * GraphQL operation update_nft_profile_image for a user, who defaults to the current one. It
 * always sends token_id, sends each contract address only when given, and reads the response into
 * ProfileUpdateResult.
 */
package unnamed

import com.twitter.util.user.UserIdentifier

class UpdateNftProfileImageRequest(
    private val erc1155Address: String?,
    private val erc721Address: String?,
    private val token: String,
    owner: UserIdentifier = UserIdentifier.getCurrent()
) : UserHttpOperation<ProfileUpdateResult>(owner) {
    protected override fun buildEndpointConfig(): GraphQlEndpointConfig2 {
        // Either address or both may be passed; the operation name is the same one that
        // buildResponseReader uses to locate the result.
        return GraphQlEndpointConfigBuilder().setOperationName("update_nft_profile_image").addOptionalVariable("erc1155_address", erc1155Address).addOptionalVariable("erc721_address", erc721Address).addVariable("token_id", token).build()
    }

    protected override fun buildResponseReader(): GraphQlEndpointConfig<ProfileUpdateResult, EntityList> {
        val companion = GraphQlEndpoints.Companion
        val cls = ProfileUpdateResult::class.java
        val endpointNames = arrayOf<String>("update_nft_profile_image")

        return companion.create(cls, *endpointNames)
    }

    companion object {
    }
}
