/*
 * Fetches a community's pending join requests. buildRequest wraps the community id in a
 * CommunityMemberRequests, and parseResponse turns that finished request's result into
 * PendingJoinRequestsState.
 */
package unnamed

import com.twitter.async.http.HttpRequestResultException

class JoinRequestsQuery : BaseRequest<JoinRequestsQuery.JoinRequestsQueryArgs, PendingJoinRequestsState, CommunityMemberRequests>() {

    override fun parseResponse(request: CommunityMemberRequests): PendingJoinRequestsState {
        if (!request.result.isSuccessful) {
            throw HttpRequestResultException.fromResult(request.result)
        } else {
            // A successful result whose data is null still fails, with the same exception type as
            // an unsuccessful result.
            val data = request.result.data as PendingJoinRequestsState? ?: throw HttpRequestResultException.fromResult(request.result)
            return data
        }
    }

    override fun buildRequest(args: JoinRequestsQueryArgs): CommunityMemberRequests {
        return CommunityMemberRequests(args.communityId)
    }

    /**
     * Equality and hash depend only on communityId, so two args for the same community compare
     * equal.
     */
    class JoinRequestsQueryArgs(val communityId: String) {

        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is JoinRequestsQueryArgs) return false

            if (communityId != other.communityId) return false

            return true
        }

        override fun hashCode(): Int {
            return communityId.hashCode()
        }

        override fun toString(): String {
            return "JoinRequestsQueryArgs(communityId=$communityId)"
        }
    }
}
