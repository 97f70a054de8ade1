/*
 * Turns a room id into a ScheduledSpaceSubscriberDeleteRequest bound to the stored userIdentifier.
 * It then maps that request's result to NoValue on success, or to an IllegalStateException on
 * failure; createRequest builds the request and parseResponse reads its result.
 */
package unnamed

import com.twitter.util.user.UserIdentifier

class SpaceJoinRequest(
    private val userIdentifier: UserIdentifier
) : RequestOperation<SpaceJoinRequest.Args, NoValue, ScheduledSpaceSubscriberDeleteRequest>() {

    data class Args(val roomId: String)

    override fun createRequest(args: Args): ScheduledSpaceSubscriberDeleteRequest {
        return ScheduledSpaceSubscriberDeleteRequest(args.roomId, userIdentifier)
    }

    /**
     * @return [NoValue] if the request succeeded, otherwise throws an [IllegalStateException] describing the error
     */
    override fun parseResponse(request: ScheduledSpaceSubscriberDeleteRequest): NoValue {
        val response = request.result
        if (!response.isSuccess) {
            // A null error still yields an exception, built from errorCode.
            val error = response.error ?: EntityList(ErrorCode(response.errorCode))
            throw IllegalStateException(error.toString())
        }
        return NoValue
    }
}
