/*
 * Builds a community tweet-case slice request from the id, state and type in the args, plus the
 * current paging cursor.
 */
package unnamed

class RequestArgsMapper : PagedListRequest<CommunityTweetCasesArgs, CommunityModerationTweetCase, CommunityTweetCasesSliceRequest>() {
    override fun createRequest(args: CommunityTweetCasesArgs): CommunityTweetCasesSliceRequest {
        return CommunityTweetCasesSliceRequest(args.communityId, args.caseState, args.caseType, cursor)
    }
}
