/*
 * Builds a GraphQL mutation that removes one rule from a community on behalf of the owner. It
 * sends the community and rule ids as variables and reads the reply as a Community from the
 * community_rule_remove response path.
 */
package unnamed

import com.twitter.util.user.UserIdentifier

/**
 * A GraphQL mutation request to remove a rule from a community.
 */
class CommunityRuleRemoveRequest(
    private val communityId: String,
    private val ruleId: String,
    owner: UserIdentifier = UserIdentifier.getCurrent()
) : UserHttpOperation<Community>(owner) {

    override fun buildEndpointConfig() =
        GraphQlEndpointConfigBuilder()
            .setOperationName(CALL_METHOD)
            .addVariable("community_rest_id", communityId)
            .addVariable("rule_id", ruleId)
            .build()

    override fun getResponseConfig() =
        GraphQlEndpoints.forResponse<Community, EntityList>(Community::class.java, GRAPH_QL_PATH)

    companion object {
        private const val GRAPH_QL_PATH = "community_rule_remove"
        private const val CALL_METHOD = "community_remove_rule_mutation"
    }
}
