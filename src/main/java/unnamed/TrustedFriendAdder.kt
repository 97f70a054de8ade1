/*
 * Builds a member-add request for the owner from the list's rest id and a user id, and turns its
 * result into the updated member list or throws.
 */
package unnamed

import com.twitter.async.http.HttpRequestResultException
import com.twitter.trustedfriends.repository.exceptions.TrustedFriendsListMemberAddException
import com.twitter.util.user.UserIdentifier

/**
 * Adds a user to a trusted friends list.
 */
class TrustedFriendAdder(private val owner: UserIdentifier) : RequestOperation<TrustedFriendAdder.Args, TrustedFriendsListMembersResult, TrustedFriendsMemberAddRequest>() {
    override fun buildRequest(args: Args): TrustedFriendsMemberAddRequest {
        return TrustedFriendsMemberAddRequest(args.restId, args.userId, owner)
    }

    override fun parseResult(request: TrustedFriendsMemberAddRequest): TrustedFriendsListMembersResult {
        val result = request.result
        // A failed result throws IllegalStateException carrying the response's error or, if that
        // is absent, an error built from the status code.
        if (!ResultUtils.isValidOrSuccessful(result)) {
            val error = result.error ?: EntityList(ErrorCode(result.statusCode))
            throw IllegalStateException(error.toString())
        }
        val addResult = result.responseObject
        if (addResult is TrustedFriendsAddResult.TrustedFriendsListMemberAddSuccess) {
            return addResult.membersResult
        } else if (addResult is TrustedFriendsAddResult.TrustedFriendsListMemberAddInvalid) {
            throw TrustedFriendsListMemberAddException(addResult.reason)
        }
        // Any response object other than the two handled types ends in an exception built from the
        // request result.
        throw HttpRequestResultException.fromResult(request.result)
    }


    data class Args(val restId: Long, val userId: Long)
}
