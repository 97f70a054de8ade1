/*
 * Turns SearchParams into a CommunityMembersSearchQuery and reads its result as a list of
 * community users.
 */
package unnamed

import com.twitter.async.http.HttpRequestResultException

/**
 * Gets search results for community members.
 */
class CommunitySearchRequest() : RequestOperation<CommunitySearchRequest.SearchParams, List<CommunityUser>, CommunityMembersSearchQuery>() {

    /**
     * A failed result and a successful one with a null response both throw an
     * HttpRequestResultException built from the same result, so callers handle one error type.
     */
    override fun parseResponse(request: CommunityMembersSearchQuery): List<CommunityUser> {
        if (!request.result.success) {
            throw HttpRequestResultException.fromResult(request.result)
        }

        return request.result.response ?: throw HttpRequestResultException.fromResult(request.result)
    }

    override fun buildRequest(args: SearchParams) = CommunityMembersSearchQuery(args.communityId, args.query)

    data class SearchParams(
        val communityId: String,
        val query: String
    )
}
