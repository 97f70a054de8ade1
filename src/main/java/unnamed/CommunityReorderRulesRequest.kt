/*
 * Sends the community_reorder_rules_mutation GraphQL operation for one community with the rule IDs
 * to reorder, and expects a Community2 back.
 */
package unnamed

import com.twitter.util.user.UserIdentifier

/**
 * Without an explicit owner, the default from UserIdentifier.getCurrent() is used.
 */
class CommunityReorderRulesRequest(
    private val communityId: String,
    private val ruleIds: List<String>,
    owner: UserIdentifier = UserIdentifier.getCurrent()
) : UserHttpOperation<Community2>(owner) {

    /**
     * The rule IDs go into the rule_ids variable in the order given.
     */
    override fun createEndpointConfig(): GraphQlEndpointConfig2 {
        return GraphQlEndpointConfigBuilder()
            .setOperationName("community_reorder_rules_mutation")
            .addVariable("community_rest_id", communityId)
            .addVariable("rule_ids", ruleIds)
            .build()
    }

    /**
     * The name given here is community_rules_reorder, which differs in word order from the
     * operation name.
     */
    override fun createResponseHandler(): GraphQlEndpointConfig<Community2, EntityList> {
        return GraphQlEndpoints.Companion.create(Community2::class.java, "community_rules_reorder")
    }
}
