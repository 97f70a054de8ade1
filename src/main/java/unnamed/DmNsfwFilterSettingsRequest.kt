/*
 * Describes a per-user GraphQL operation that turns the DM NSFW media filter on or off. The
 * endpoint config sends the owner's string id and the flag, and the empty store comes from
 * GraphQlEndpointConfig.createEmpty.
 */
package unnamed

import com.twitter.util.user.UserIdentifier

class DmNsfwFilterSettingsRequest(
    owner: UserIdentifier,
    private val isDmNsfwFilterEnabled: Boolean
) : UserHttpOperation<ConstantFunction>(owner) {

    override fun getEndpointConfig(): GraphQlEndpointConfig2 {
        return GraphQlEndpointConfigBuilder()
            .operationName("user_dm_nsfw_filter_settings_update")
            .param("user_id", owner.stringId)
            .param("nsfw_media_filter", isDmNsfwFilterEnabled)
            .build()
    }

    override fun createEmptyStore(): GraphQlEndpointConfig<ConstantFunction, EntityList> {
        return GraphQlEndpointConfig.createEmpty()
    }

    companion object
}
