/*
 * Runs a per-user GraphQL request for the operation disable_user_account_label. Its response is
 * converted into a DisabledAccountLabel by the shared GraphQlEndpoints transformer.
 */
package unnamed

import com.twitter.util.user.UserIdentifier

/**
 * Request class for getting a disabled account label.
 */
class DisabledAccountLabelRequest : UserHttpOperation<DisabledAccountLabel> {

    constructor(userIdentifier: UserIdentifier) : super(userIdentifier)

    override fun buildEndpointConfig(): GraphQlEndpointConfig2 = GraphQlEndpointConfigBuilder()
        .setOperationName("disable_user_account_label")
        .build()

    override fun createResponseTransformer(): GraphQlEndpointConfig<DisabledAccountLabel, EntityList> {
        return GraphQlEndpoints.responseTransformer()
    }

}
