/*
 * Builds a GraphQL request for the productsubscription_create_v2 operation with the given product
 * id. It acts for the given user, or the current one by default, and expects an empty result.
 */
package unnamed

import com.twitter.util.user.UserIdentifier

class ProductSubscriptionCreateOperation(owner: UserIdentifier = UserIdentifier.getCurrent(), private val productId: String) : UserHttpOperation<NoValue>(owner) {

    override fun createEndpointConfig(): GraphQlEndpointConfig2 {
        return GraphQlEndpointConfigBuilder()
            .operation("productsubscription_create_v2")
            .parameter("product_id", productId)
            .build()
    }

    override fun createResultSpec(): EndpointResultSpec<NoValue, EntityList> {
        return GraphQlEndpointConfig.createEmpty()
    }

    companion object
}
