/*
 * Sends the given string with the current user in a PasetoTokenRequest and returns the
 * ValidatedString from its result.
 */
package unnamed

class UserQueryOperation(private val userManager: UserManager) :
    RequestOperation<String, ValidatedString, PasetoTokenRequest>() {
    override fun createRequest(args: String): PasetoTokenRequest {
        return PasetoTokenRequest(this.userManager.getCurrentUser(), args)
    }

    override fun parseResponse(request: PasetoTokenRequest): ValidatedString {
        val result = request.result
        // If errors is null, the message comes from a list holding an ErrorCode built from the
        // status code.
        if (!result.success) {
            throw IllegalStateException(
                (result.errors ?: EntityList(
                    ErrorCode(result.statusCode)
                )).toString()
            )
        }
        return result.responseObject!!
    }
}
