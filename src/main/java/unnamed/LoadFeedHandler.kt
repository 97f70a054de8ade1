/*
 * Turns pagination parameters into a FeedRequest and maps its outcome to a Result8. On success,
 * the result carries the request's users and next cursor. On failure, it carries an EntityList
 * error.
 */
package unnamed

import android.content.Context

/**
 * Builds a [FeedRequest] from [TimelinePaginationParams] and converts its result
 * into either a [RecommendedResponse] or an [EntityList] error.
 */
class LoadFeedHandler(private val context: Context) : 
    RequestOperation<TimelinePaginationParams, Result8<RecommendedResponse, EntityList>, FeedRequest>() {
    
    override fun createRequest(args: TimelinePaginationParams): FeedRequest {
        // Only a Refresh request type supplies a refresh request; any other type gives null, which
        // is still wrapped in RefreshParams.
        val ptrRequest = (args.requestType as? FeedRequestType.Refresh)?.refreshRequest
        
        return FeedRequest(
            context,
            args.currentUser,
            args.listId,
            args.listName,
            args.listDescription,
            args.displayLocation,
            RefreshParams(ptrRequest),
            args.requestType.fetchType
        )
    }
    
    override fun parseResult(request: FeedRequest): Result8<RecommendedResponse, EntityList> {
        val recommendedUsersResponse = request.result
        val result = if (recommendedUsersResponse.success) {
            Result8.success(
                RecommendedResponse(
                    request.users,
                    request.nextCursor
                )
            )
        } else {
            // When the response carries no error object, one is built from its error code.
            val error = recommendedUsersResponse.error ?: EntityList(
                ErrorCode(recommendedUsersResponse.errorCode)
            )
            Result8.failure(error)
        }
        return result
    }
}
