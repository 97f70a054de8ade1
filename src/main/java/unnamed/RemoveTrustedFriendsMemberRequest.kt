/*
 * Removes one member from a trusted friends list. createRequest builds the HTTP request from the
 * args and the owner. handleResult turns the finished request into the updated members result or
 * throws.
 */
package unnamed

import com.twitter.async.http.HttpRequestResultException
import com.twitter.trustedfriends.repository.exceptions.TrustedFriendsListMemberRemoveException
import com.twitter.util.user.UserIdentifier

class RemoveTrustedFriendsMemberRequest(
    private val owner: UserIdentifier
) : RequestOperation<RemoveTrustedFriendsMemberRequest.RemoveMemberArgs, TrustedFriendsListMembersResult, TrustedFriendsMemberRemoveRequest>() {
    override fun createRequest(
        args: RemoveMemberArgs
    ): TrustedFriendsMemberRemoveRequest {
        return TrustedFriendsMemberRemoveRequest(args.getRestId(), args.getUserId(), owner)
    }

    /**
     * There are three failure paths. An unsuccessful HTTP result throws IllegalStateException with
     * its error list, or with one built from the error code when there is none. An Invalid result
     * throws with its reason. Any other result throws HttpRequestResultException.
     */
    override fun handleResult(request: TrustedFriendsMemberRemoveRequest): TrustedFriendsListMembersResult {
        val httpResult = request.result
        if (!ResultUtils.isValidOrSuccessful(httpResult)) {
            val entityList = httpResult.error ?: EntityList(ErrorCode(httpResult.errorCode))
            throw IllegalStateException(entityList.toString())
        }
        val result = httpResult.result
        if (result is TrustedFriendsRemoveResult.TrustedFriendsListMemberRemoveSuccess) {
            return result.membersResult
        }
        if (result is TrustedFriendsRemoveResult.TrustedFriendsListMemberRemoveInvalid) {
            throw TrustedFriendsListMemberRemoveException(result.reason)
        }
        throw HttpRequestResultException.fromResult(request.result)
    }

    /**
     * Holds the rest id and user id passed to the remove request; equality and hash both use the
     * two values.
     */
    class RemoveMemberArgs(
        private val restId: Long,
        private val userId: Long
    ) {

        fun getRestId() = restId

        fun getUserId() = userId

        /**
         * Example: restId 1 and userId 2 hash to 1 * 31 + 2 = 33, since Long.hashCode of a small
         * non-negative value is the value itself.
         */
        override fun hashCode(): Int = (java.lang.Long.hashCode(restId) * 31) + java.lang.Long.hashCode(userId)

        override fun equals(other: Any?): Boolean {
            if (this === other) {
                return true
            } else if (other !is RemoveMemberArgs) {
                return false
            } else {
                when {
                    restId != other.restId -> return false
                    userId != other.userId -> return false
                    else -> return Unit == Unit
                }
            }
        }

        override fun toString(): String = "Args(restId=$restId, userId=$userId)"
    }
}
