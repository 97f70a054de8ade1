/*
 * User-scoped GraphQL request that sets only the tipjar_fetch_exchange_rates operation name on its
 * endpoint, then reads TipJarExchangeRates from the tipjar_exchange_rates field of the response.
 */
package unnamed

import com.twitter.util.user.UserIdentifier

class TipJarExchangeRatesRequest(
    private val userIdentifier: UserIdentifier
) : UserHttpOperation<TipJarExchangeRates>(userIdentifier) {

    override fun buildEndpointConfig(): GraphQlEndpointConfig2 {
        val endpoint = GraphQlEndpointConfigBuilder()
            .setOperationName("tipjar_fetch_exchange_rates")
            .build()

        return endpoint
    }

    override fun getFieldPaths(): GraphQlEndpointConfig<TipJarExchangeRates, EntityList> =
        GraphQlEndpoints.create(TipJarExchangeRates::class.java, "tipjar_exchange_rates")
}
