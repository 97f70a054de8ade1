/*
 * Defines a GraphQL user operation that names the operation and passes the account id as the
 * rest_id variable. The result config is made for RevueCardContextResult from two response names.
 */
package unnamed

import com.twitter.util.user.UserIdentifier

/**
 * Requests the Revue card context of an account.
 */
class RevueCardContextRequest(
    userIdentifier: UserIdentifier,
    private val revueAccountId: String
) : UserHttpOperation<RevueCardContextResult>(userIdentifier) {

    override fun buildEndpointConfig(): GraphQlEndpointConfig2 {
        return GraphQlEndpointConfigBuilder()
            .setOperationName("revue_card_context")
            .addVariable("rest_id", revueAccountId)
            .build()
    }

    override fun buildResultConfig(): GraphQlEndpointConfig<RevueCardContextResult, EntityList> {
        val paths = arrayOf(
            "revue_account_by_rest_id",
            "revue_card_context"
        )

        // The names are spread in the order listed, revue_account_by_rest_id first.
        return GraphQlEndpoints.create(RevueCardContextResult::class.java, *paths)
    }
}
