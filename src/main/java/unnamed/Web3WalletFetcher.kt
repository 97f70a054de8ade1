/*
 * Builds a Web3WalletQuery for an address and unwraps the finished query into a Web3Wallet.
 */
package unnamed

import com.twitter.nft.subsystem.model.Web3Wallet

class Web3WalletFetcher : RequestOperation<String, Web3Wallet, Web3WalletQuery>() {
    override fun createRequest(address: String): Web3WalletQuery {
        return Web3WalletQuery(address)
    }

    override fun processRequest(request: Web3WalletQuery): Web3Wallet {
        val response = request.result;
        // On failure, the exception message is the response's error list, or a new list holding
        // one error with the status code.
        if (!response.success) {
            throw IllegalStateException(
                (response.errorObject as EntityList?
                    ?: EntityList(ResponseError(response.statusCode)))
                        .toString()
            )
        }
        // A successful response must carry a body, because !! throws NullPointerException when it
        // is null.
        return response.responseObject!!;
    }
}
