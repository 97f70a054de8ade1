/*
 * Describes a GraphQL query, run for the given user or by default the current one, that asks
 * whether a community can be created and parses the viewer_v2, create_community_action_result path
 * into a BaseStateHolder.
 */
package unnamed

import com.twitter.util.user.UserIdentifier

class CommunityCreateGraphQlRequest @JvmOverloads
constructor(owner: UserIdentifier = UserIdentifier.getCurrent()) : UserHttpOperation<BaseStateHolder>(owner) {
    override fun endpointConfig(): GraphQlEndpointConfig2 =
        GraphQlEndpointConfigBuilder().setQueryName("communities_can_create_query").build()

    override fun resultSpec(): GraphQlEndpointConfig<BaseStateHolder, EntityList> =
        GraphQlEndpoints.createParser(BaseStateHolder::class.java, "viewer_v2", "create_community_action_result")
}
