/*
 * A GraphQL operation that fetches subscription product features for a user, by default the
 * current one.
 */
package unnamed

import com.twitter.util.user.UserIdentifier

/** Fetches Subscription features. */
class SubscriptionFeaturesFetch constructor (
    owner: UserIdentifier = UserIdentifier.getCurrent())
    : UserHttpOperation<SubscriptionProductFeatures>(owner) {

    /**
     * The request carries only the operation name and no variables.
     */
    override fun buildRequest(): GraphQlEndpointConfig2 =
        GraphQlEndpointConfigBuilder()
            .operationName(OPERATION_NAME)
            .build()

    override fun getEndpoint(): GraphQlEndpointConfig<SubscriptionProductFeatures, EntityList> {
        // The response is read from the "viewer" path and parsed into SubscriptionProductFeatures.
        return GraphQlEndpoints.forPath(
            SubscriptionProductFeatures::class.java,
            arrayOf("viewer"))
    }

    companion object {
        private const val OPERATION_NAME = "subscription_product_features_fetch"
    }
}
