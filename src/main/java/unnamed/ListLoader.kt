/*
 * Fetches trusted friends members page by page for one owner, always asking for the Members fetch
 * type.
 */
package unnamed

import com.twitter.util.user.UserIdentifier

class ListLoader(private val owner: UserIdentifier) : BaseListRequest<TrustedFriendsSlicesParams, TwitterRequest, TrustedFriendsMembersRequest>() {
    /**
     * The inherited sliceInfo is passed through together with the params' paging values.
     */
    override fun buildRequest(args: TrustedFriendsSlicesParams): TrustedFriendsMembersRequest {
        return TrustedFriendsMembersRequest(
            args.restId, args.count, args.nextPage,
            TrustedFriendsMembersRequest.FetchType.Members, sliceInfo, owner
        )
    }
}
