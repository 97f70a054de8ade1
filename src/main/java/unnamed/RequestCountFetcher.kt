/*
 * Builds a community moderation cases query from the community id and filter, then reads the tweet
 * case count from its result.
 */
package unnamed

import com.twitter.async.http.HttpRequestResultException

class RequestCountFetcher : RequestOperation<CommunityModerationCasesArgs, Int, CommunityModerationCasesQuery>() {

    protected override fun createRequest(args: CommunityModerationCasesArgs): CommunityModerationCasesQuery {
        return CommunityModerationCasesQuery(args.communityId, args.filter)
    }

    protected override fun parseCount(request: CommunityModerationCasesQuery): Int {
        val response = request.result
        if (response.isSuccessful) {
            // A successful response with no moderation object counts as 0, while a failed result
            // is thrown as HttpRequestResultException rather than returned.
            val moderation: CommunityModeration? = response.responseObject as CommunityModeration?
            return moderation?.getTweetCaseCount() ?: 0
        }
        throw HttpRequestResultException.fromResult(response)
    }
}
