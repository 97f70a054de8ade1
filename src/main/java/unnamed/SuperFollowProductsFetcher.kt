/*
 * Fetches Super Follow products for a creator, product type and platform. createRequest builds the
 * endpoint from the arguments. parseResponse returns the result, or throws.
 */
package unnamed

import com.twitter.iap.model.exceptions.SuperFollowProductsException

class SuperFollowProductsFetcher : RequestOperation<SuperFollowProductsArgs, SuperFollowProductsResult, SuperFollowProductsEndpoint>() {
    override fun createRequest(args: SuperFollowProductsArgs): SuperFollowProductsEndpoint {
        return SuperFollowProductsEndpoint(args.creatorId, args.productType, args.platform)
    }

    @Throws(SuperFollowProductsException::class)
    override fun parseResponse(request: SuperFollowProductsEndpoint): SuperFollowProductsResult {
        val response = request.result
        // Throws when the request did not succeed, and also when it succeeded but returned no
        // result object.
        if (response.success) {
            val result: SuperFollowProductsResult? = response.responseObject
            if (result != null) {
                return result
            }
        }
        val errorMessage: String? = response.errorMessage
        // The message prefers the exception's message and falls back to the response's error
        // message.
        throw SuperFollowProductsException("Failed to retrieve Super Follow Products with error code ${response.code} and message ${response.exception?.message ?: errorMessage}")
    }
}
