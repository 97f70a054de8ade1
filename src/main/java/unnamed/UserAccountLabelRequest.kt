/*
 * Builds a GraphQL request for the user_account_label operation, sending the user's string id as
 * rest_id. getFieldPaths names UserAccountLabelSettingsResponse together with the path keys
 * user_result and result.
 */
package unnamed

import com.twitter.util.user.UserIdentifier

class UserAccountLabelRequest(private val userIdentifier: UserIdentifier) : UserHttpOperation<UserAccountLabelSettingsResponse>(userIdentifier ) {
    override fun getFieldPaths(): GraphQlEndpointConfig<UserAccountLabelSettingsResponse, EntityList> {
        return GraphQlEndpoints.create(UserAccountLabelSettingsResponse::class.java, "user_result", "result")
    }

    override fun buildEndpointConfig(): GraphQlEndpointConfig2 {
        return GraphQlEndpointConfigBuilder().setOperationName("user_account_label").addVariable("rest_id", userIdentifier.stringId).build()
    }
}
