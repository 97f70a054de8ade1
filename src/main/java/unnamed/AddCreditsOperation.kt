/*
 * Sends a request that carries the operation's own user, a target user, an amount and a note, then
 * returns the result or throws when the response has none.
 */
package unnamed

import com.twitter.util.user.UserIdentifier

class AddCreditsOperation(private val userIdentifier: UserIdentifier) :
    RequestOperation<AddCreditsOperation.Args, SubscriptionResult, InitiateStrikeTipRequest>() {

    override fun createRequest(args: Args): InitiateStrikeTipRequest {
        return InitiateStrikeTipRequest(userIdentifier, args.userIdentifier, args.amount, args.note)
    }

    override fun handleResponse(request: InitiateStrikeTipRequest): SubscriptionResult {
        val response = request.execute()
        // A null result throws IllegalStateException whose message is the response error, or a
        // RequestError built from the status.
        return checkNotNull(response.result) {
            response.error ?: RequestError(ResponseError(response.status))
        }
    }

    data class Args(
        val userIdentifier: UserIdentifier,
        val amount: Int,
        val note: String
    )
}
