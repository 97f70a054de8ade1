/*
 * Fetches a user's email and phone info: createRequest builds an EmailPhoneInfoRequest for the
 * stored user, and handleResponse returns the result's payload or throws IllegalStateException.
 */
package unnamed

import com.twitter.util.user.UserIdentifier

class UserEmailPhoneInfoFetcher internal constructor(private val userIdentifier: UserIdentifier) :
    RequestOperation<Unit, UserEmailPhoneInfo, EmailPhoneInfoRequest>() {
    override fun createRequest(args: Unit): EmailPhoneInfoRequest {
        return EmailPhoneInfoRequest(userIdentifier, true, true)
    }

    override fun handleResponse(request: EmailPhoneInfoRequest): UserEmailPhoneInfo {
        val response = request.result
        if (!ResultUtils.isValidOrSuccessful(response)) {
            // When response.error is null, the message comes from the status code wrapped in
            // ErrorCode inside an EntityList.
            throw IllegalStateException(
                (if (response.error == null) EntityList(
                    ErrorCode(
                        response.statusCode
                    )
                ) else response.error).toString()
            )
        } else {
            // A successful result with a null payload is still treated as a failure.
            return (if (response.payload == null) throw IllegalStateException("No UserEmailPhoneInfo response object".toString()) else response.payload)
        }
    }
}
