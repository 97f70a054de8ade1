/*
 * Builds a GraphQL request that cancels one product subscription for its owner and returns no
 * value, so the default state is empty.
 */
package unnamed

import com.twitter.util.user.UserIdentifier

class CancelProductSubscription(
    owner: UserIdentifier = UserIdentifier.getCurrent(),
    private val productId: String
) : UserHttpOperation<NoValue>(owner) {

    companion object {}

    override fun createRequest(): GraphQlEndpointConfig2 {
        return GraphQlEndpointConfigBuilder()
            .operationName("cancel_product_subscription_delete")
            .variable("product_subscription_id", "${owner.stringId}:$productId")
            .build()
    }

    override fun createDefaultState(): EndpointResultSpec<NoValue, EntityList> =
        GraphQlEndpointConfig.createEmpty()
}
