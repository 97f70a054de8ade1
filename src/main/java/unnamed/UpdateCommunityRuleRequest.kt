/*
 * Builds a GraphQL mutation that changes the name and description of one community rule, sent for
 * the current user unless another owner is given. buildEndpointConfig supplies the operation name
 * and its four variables, and buildResultSpec ties the result to Community2 and the key
 * community_rule_update.
 */
package unnamed

import com.twitter.util.user.UserIdentifier

class UpdateCommunityRuleRequest(
    private val communityId: String,
    private val ruleId: String,
    private val name: String,
    private val description: String,
    owner: UserIdentifier = UserIdentifier.getCurrent()
) : UserHttpOperation<Community2>(owner) {

    /**
     * Variable keys must match the mutation's own names; the values are sent as given, and empty
     * strings are not checked.
     */
    override fun buildEndpointConfig(): GraphQlEndpointConfig2 {
        return GraphQlEndpointConfigBuilder()
            .setOperationName("community_update_rule_mutation")
            .addVariable("community_rest_id", communityId)
            .addVariable("rule_id", ruleId)
            .addVariable("name", name)
            .addVariable("description", description)
            .build()
    }

    override fun buildResultSpec(): GraphQlEndpointConfig<Community2, EntityList> {
        return GraphQlEndpoints.create(
            Community2::class.java,
            "community_rule_update"
        )
    }
}
