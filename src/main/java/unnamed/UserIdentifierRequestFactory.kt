/*
 * Adapts TipJarExchangeRatesRequest to RequestOperation. createRequest ignores its argument and
 * binds the stored user. getResponse executes the request and returns its result or throws.
 */
package unnamed

import com.twitter.util.user.UserIdentifier

class UserIdentifierRequestFactory(private val userIdentifier: UserIdentifier) : 
    RequestOperation<UnitValue, TipJarExchangeRates, TipJarExchangeRatesRequest>() {
    override fun createRequest(args: UnitValue): TipJarExchangeRatesRequest =
        TipJarExchangeRatesRequest(userIdentifier)

    override fun getResponse(request: TipJarExchangeRatesRequest): TipJarExchangeRates {
        val operation = request.execute()
        // With no result, the exception message comes from the operation's error or, failing that,
        // an EntityList wrapping the status code.
        return operation.result
            ?: throw IllegalStateException((operation.error ?: EntityList(ErrorCode(operation.statusCode))).toString())
    }
}
