/*
 * Turns Args into an UpdateNftProfileImageRequest and, once that request has run, either returns
 * its ProfileUpdateResult or throws.
 */
package unnamed

class TokenBalanceOperation : RequestOperation<TokenBalanceOperation.Args, ProfileUpdateResult, UpdateNftProfileImageRequest>() {

    override fun createRequest(args: Args) =
        UpdateNftProfileImageRequest(args.erc1155Address, args.erc721Address, args.token)

    override fun parseResult(request: UpdateNftProfileImageRequest): ProfileUpdateResult {
        val result = request.result
        return if (result.isSuccessful) {
            result.responseObject!!
        } else {
            // Without a server error object, one is built from the raw error code, so the
            // exception message still names the failure.
            val e = result.error ?: EntityList(ErrorCode(result.errorCode))
            throw IllegalStateException("$e")
        }
    }

    data class Args(val erc1155Address: String?, val erc721Address: String?, val token: String)
}
