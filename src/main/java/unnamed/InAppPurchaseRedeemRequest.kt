/*
 * Builds a per-user GraphQL request whose response maps to RedeemResponse, sending a fixed
 * operation name and one fixed string variable.
 */
package unnamed

import com.twitter.util.user.UserIdentifier

class InAppPurchaseRedeemRequest(owner: UserIdentifier) : UserHttpOperation<RedeemResponse>(owner) {
    override fun getResponseMapper(): GraphQlEndpointConfig<RedeemResponse, EntityList> =
        GraphQlEndpoints.create(RedeemResponse::class.java)

    /**
     * None of these values depend on constructor input, so every instance builds the same endpoint
     * config.
     */
    override fun buildEndpointConfig(): GraphQlEndpointConfig2 {
        return GraphQlEndpointConfigBuilder()
            .setOperationName("in_app_purchase_obfuscated_id_redeem")
            .addVariable("obfuscated_id_type", "Permanent")
            .build()
    }

    companion object
}
