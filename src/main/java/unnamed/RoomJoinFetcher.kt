/*
 * Subscribes the given user to a room by id through ScheduledSpaceSubscriptionRequest. A
 * successful result becomes ConstantFunction.INSTANCE, and a failure becomes an exception.
 */
package unnamed

import com.twitter.util.user.UserIdentifier

class RoomJoinFetcher(
    private val userIdentifier: UserIdentifier
) :
    RequestOperation<RoomJoinFetcher.Args, ConstantFunction, ScheduledSpaceSubscriptionRequest>() {
    data class Args(val roomId: String)

    override fun createRequest(args: Args): ScheduledSpaceSubscriptionRequest {
        return ScheduledSpaceSubscriptionRequest(args.roomId, userIdentifier)
    }

    override fun handleResponse(request: ScheduledSpaceSubscriptionRequest): ConstantFunction {
        val response = request.result
        if (!response.success) {
            // If the response has no error list, one is built from its status code. That list's
            // text becomes the exception message.
            val errors = response.error ?: EntityList(ErrorCode(response.statusCode))
            throw IllegalStateException(errors.toString())
        }
        return ConstantFunction.INSTANCE
    }

}
