/*
 * Builds a GraphQL request that redeems a purchase for the owning user, using the sku, token,
 * package name and an optional space id, and parses the reply as a RedeemResponse.
 */
package unnamed

import com.twitter.util.user.UserIdentifier

class InAppPurchaseRedeem(
    owner: UserIdentifier,
    private val sku: String,
    private val token: String,
    private val packageName: String,
    private val spaceId: String?
) : UserHttpOperation<RedeemResponse>(owner) {

    /**
     * The nullable spaceId goes through addOptionalVariable, while the other three inputs are
     * always added.
     */
    override fun buildRequestConfig(): GraphQlEndpointConfig2 = GraphQlEndpointConfigBuilder()
        .setOperationName("user_in_app_purchase_redeem")
        .addVariable("sku", sku)
        .addVariable("token", token)
        .addVariable("package_name", packageName)
        .addOptionalVariable("space_id", spaceId)
        .build()

    override fun buildResponseParser(): GraphQlEndpointConfig<RedeemResponse, EntityList> = GraphQlEndpoints.responseParser()

    companion object
}
