/*
 * Wraps an address string in a WalletDeleteRequest, then reads the finished request and returns
 * its response object on success or throws on failure.
 */
package unnamed

import com.twitter.util.user.UserIdentifier

class AddressLookupFetcher(private val userIdentifier: UserIdentifier) :
    RequestOperation<String, String, WalletDeleteRequest>() {

    override fun createRequest(address: String): WalletDeleteRequest {
        return WalletDeleteRequest(address)
    }

    override fun parseResponse(request: WalletDeleteRequest): String {
        val response = request.result
        if (response.success) {
            return response.responseObject!!
        } else {
            // With no error list on the response, one is built from the status code, so the
            // exception message still carries something.
            val error = response.error ?: EntityList(
                ErrorCode(
                    response.statusCode
                )
            )
            throw IllegalStateException(error.toString())
        }
    }
}
