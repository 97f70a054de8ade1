/*
 * Fetches a trusted friends list for a given owner, turning the request's result into the list or
 * an error.
 */
package unnamed

import com.twitter.util.user.UserIdentifier

internal class ItemLoader(private val owner: UserIdentifier) : RequestOperation<ItemLoader.Args, TrustedFriendsList, TrustedFriendsListRequest>() {
    override fun buildRequest(args: Args): TrustedFriendsListRequest {
        return TrustedFriendsListRequest(args.id, owner)
    }

    override fun parseResponse(request: TrustedFriendsListRequest): TrustedFriendsList {
        val result = request.getResult()
        // Uses the data when present; otherwise passes the result's error, or an EntityList built
        // from the status, to error.
        return result.data as TrustedFriendsList?
            ?: error(
                result.error as EntityList?
                    ?: EntityList(ErrorCode(result.status))
            )
    }

    internal data class Args(val id: Long = 0)
}
