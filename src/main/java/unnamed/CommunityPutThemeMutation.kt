/*
 * Builds the GraphQL request that puts a theme on a community, named by its rest id, and describes
 * how to read the reply as a Community.
 */
package unnamed

import com.twitter.util.user.UserIdentifier

class CommunityPutThemeMutation(
    private val communityRestId: String,
    private val theme: Theme,
    owner: UserIdentifier = UserIdentifier.getCurrent()
) : UserHttpOperation<Community>(owner) {

    override fun buildRequestConfig(): GraphQlEndpointConfig {
        // Only the theme's name string is sent, not the whole Theme.
        return GraphQlEndpointConfigBuilder().setOperationName("community_put_theme_mutation")
                .addVariable("community_rest_id", communityRestId)
                .addVariable("theme", theme.themeName)
                .build()
    }

    override fun getResponseConfig(): ResponseReader<Community, EntityList> {
        return GraphQlEndpoints.create(
                Community::class.java,
                "community_custom_theme_put"
        )
    }
}
