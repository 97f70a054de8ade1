/*
 * Sends a create-list request for the owner and turns its result into the new list or an
 * exception; the args carry nothing, so every request is built from the owner alone.
 */
package unnamed

import com.twitter.async.http.HttpRequestResultException
import com.twitter.trustedfriends.repository.exceptions.TrustedFriendsCreateListException
import com.twitter.util.user.UserIdentifier

class CreateTrustedFriendsListOperation(
    private val owner: UserIdentifier
) : RequestOperation<ConstantFunction, TrustedFriendsList, CreateListRequest>() {
    override fun buildRequest(args: ConstantFunction) = CreateListRequest(owner)

    override fun parseResponse(request: CreateListRequest): TrustedFriendsList {
        val response = request.result
        // A failed or invalid HTTP result is raised before the body is looked at.
        if (!isValidOrSuccessful(response)) {
            throw HttpRequestResultException.fromResult(request.result)
        }

        return when (val result = response.data) {
            is CreateListResult.Success -> result.list
            is CreateListResult.Failure -> throw TrustedFriendsCreateListException(result.reason)
            else -> throw HttpRequestResultException.fromResult(request.result)
        }
    }
}
