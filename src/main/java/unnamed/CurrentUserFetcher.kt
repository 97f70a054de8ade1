/*
 * Requests the ad-free article domains for the current user and returns them, throwing when the
 * response failed or had no object.
 */
package unnamed

class CurrentUserFetcher(
    private val userManager: UserManager
) : RequestOperation<ConstantFunction, AdFreeDomains, AdFreeArticleDomainsRequest>() {

    override fun buildRequest(args: ConstantFunction) =
        AdFreeArticleDomainsRequest(userManager.currentUser)

    override fun parseResponse(request: AdFreeArticleDomainsRequest) = request.result.let { response ->
        when {
            // The error, or a list built from the status code, becomes the exception message.
            ResultUtils.isValidOrSuccessful(response) && response.responseObject != null -> response.responseObject!!
            else -> throw IllegalStateException((response.error ?: EntityList(ErrorCode(response.statusCode))).toString())
        }
    }
}
