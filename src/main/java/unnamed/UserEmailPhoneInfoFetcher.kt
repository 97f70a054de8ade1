package unnamed

import com.twitter.util.user.UserIdentifier

class UserEmailPhoneInfoFetcher internal constructor(private val userIdentifier: UserIdentifier) :
    RequestOperation<Unit, TaskPairHolder, UserEmailPhoneInfoRequest>() {
    protected override fun createRequest(args: Unit): UserEmailPhoneInfoRequest {
        return UserEmailPhoneInfoRequest(userIdentifier, true, true)
    }

    /**
     * A failed response throws with its error, or with an ErrorCode built from the status code
     * when error is null. Success without a payload also throws.
     */
    protected override fun handleResponse(request: UserEmailPhoneInfoRequest): TaskPairHolder {
        val response = request.result
        if (!ResultUtils.isValidOrSuccessful(response)) {
            throw IllegalStateException(
                (if (response.error == null) EntityList(
                    ErrorCode(
                        response.code
                    )
                ) else response.error).toString()
            )
        } else {
            return (if (response.payload == null) throw IllegalStateException("No UserEmailPhoneInfo response object".toString()) else response.payload) as TaskPairHolder
        }
    }
}
