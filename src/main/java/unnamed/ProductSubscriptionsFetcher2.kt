/*
 * Supplies the two configurations that the UserHttpOperation base uses for the owner user; the
 * default argument is evaluated again at each construction.
 */
package unnamed

import com.twitter.util.user.UserIdentifier

/**
 * Fetches the [ProductSubscriptionsResponse] for the given user, by default the current one.
 */
class ProductSubscriptionsFetcher2 (
    owner: UserIdentifier = UserIdentifier.getCurrent2()
) : UserHttpOperation<ProductSubscriptionsResponse>(owner) {

    /**
     * Builds a GraphQlEndpointConfig2 from a new builder given the operation name
     * list_product_subscriptions.
     */
    protected override fun A0(): GraphQlEndpointConfig2 =
        GraphQlEndpointConfigBuilder().t("list_product_subscriptions").a()

    /**
     * Passes the ProductSubscriptionsResponse class and the "viewer" string to GraphQlEndpoints.c.
     */
    protected override fun B0(): GraphQlEndpointConfig<ProductSubscriptionsResponse,
            EntityList> =
        GraphQlEndpoints.c(
            ProductSubscriptionsResponse::class.java,
            "viewer"
        )
}
