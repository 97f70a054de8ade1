/*
 * Builds a GraphQL request that updates one TipJar field for a user. Construction adds four scopes
 * to the operation. The operation name is chosen from the field type, and the request sends the
 * user id together with the field value under the "handle" parameter. Results use the default
 * endpoint spec.
 */
package unnamed

import com.twitter.tipjar.TipJarFields
import com.twitter.util.user.UserIdentifier

/**
 * Operation class for updating a TipJar account field
 */
class TipJarUpdateFieldRequest(
    private val userIdentifier: UserIdentifier,
    private val fieldValue: String,
    private val fieldType: TipJarFields
) : UserHttpOperation<ConstantFunction>(userIdentifier) {
    init {
        // The scopes are added once, when the request is constructed, before any config is built.
        scopes().addScopes(TIPJAR_SCOPES)
    }

    /**
     * The when is an expression, so it must cover every TipJarFields case, and each case maps to
     * exactly one operation name.
     */
    private fun getOperationName() = when (fieldType) {
        TipJarFields.Bandcamp -> "tipjar_update_bandcamp"
        TipJarFields.Bitcoin -> "tipjar_update_bitcoin"
        TipJarFields.CashApp -> "tipjar_update_cashapp"
        TipJarFields.Chipper -> "tipjar_update_chipper"
        TipJarFields.Ethereum -> "tipjar_update_ethereum"
        TipJarFields.Flutterwave -> "tipjar_update_flutterwave"
        TipJarFields.GoFundMe -> "tipjar_update_gofundme"
        TipJarFields.Paga -> "tipjar_update_paga"
        TipJarFields.Patreon -> "tipjar_update_patreon"
        TipJarFields.PayPal -> "tipjar_update_paypal"
        TipJarFields.Paytm -> "tipjar_update_paytm"
        TipJarFields.PicPay -> "tipjar_update_picpay"
        TipJarFields.Razorpay -> "tipjar_update_razorpay"
        TipJarFields.Strike -> "tipjar_update_strike"
        TipJarFields.Venmo -> "tipjar_update_venmo"
        TipJarFields.Wealthsimple -> "tipjar_update_wealthsimple"
        TipJarFields.KakaoPay -> "tipjar_update_kakaopay"
    }

    override fun createConfig(): GraphQlEndpointConfig2 {
        val configBuilder = GraphQlEndpointConfigBuilder()
            .operation(getOperationName())
            .withParam("user_id", userIdentifier.stringId)
            .withParam("handle", fieldValue)
        return configBuilder.build()
    }

    override fun createResultSpec(): GraphQlEndpointConfig<ConstantFunction, EntityList> = GraphQlEndpoints.defaultEndpoint()

    companion object {
        private val APP_SCOPE = "app"
        private val SERVICE_SCOPE = "twitter_service"
        private val SETTINGS_SCOPE = "user_tipjar_settings"
        private val UPDATE_HANDLE_SCOPE = "update_handle"
        // Joins the four scope strings in the order app, service, settings and update handle.
        private val TIPJAR_SCOPES = EventNamespace.of(APP_SCOPE, SERVICE_SCOPE, SETTINGS_SCOPE, UPDATE_HANDLE_SCOPE)
    }
}
