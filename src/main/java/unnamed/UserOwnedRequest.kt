/*
 * Builds trusted friends member requests for a fixed owner, always asking for recommended members.
 */
package unnamed

import com.twitter.util.user.UserIdentifier

class UserOwnedRequest(private val owner: UserIdentifier):
    BaseListRequest<TrustedFriendsSlicesParams, TwitterRequest, TrustedFriendsMembersRequest>() {

    /**
     * restId, count and isNextPage come from args, but sliceInfo does not.
     */
    override fun createRequest(args: TrustedFriendsSlicesParams) =
        TrustedFriendsMembersRequest(
            restId = args.restId,
            count = args.count,
            isNextPage = args.isNextPage,
            fetchType = TrustedFriendsMembersRequest.FetchType.RecommendedMembers,
            sliceInfo = sliceInfo,
            owner = owner
        )
}
