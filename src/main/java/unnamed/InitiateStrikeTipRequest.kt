/*
 * Builds the GraphQL request for the initiate_strike_tip operation, passing the requesting user to
 * the base request and the tippee's id, amount and note as variables.
 */
package unnamed

import com.twitter.util.user.UserIdentifier

class InitiateStrikeTipRequest(
    private val userIdentifier: UserIdentifier,
    private val tippee: UserIdentifier,
    private val amount: Int,
    private val note: String
) : GraphQlRequest<SubscriptionResult>(userIdentifier) {
    companion object

    override fun buildRequestConfig(): GraphQlEndpointConfig {
        return GraphQlEndpointConfigBuilder()
            .setOperationName("initiate_strike_tip")
            .addVariable("tippee", tippee.id)
            .addVariable("amount", amount)
            .addVariable("note", note)
            .build()
    }

    override fun createRequestBuilder(): EndpointResultSpec<SubscriptionResult, RequestError> {
        // The operation name here must match the one set in buildRequestConfig, and responses are
        // parsed into SubscriptionResult.
        return GraphQlEndpointConfigs.create(
            SubscriptionResult::class.java,
            "initiate_strike_tip"
        )
    }
}
