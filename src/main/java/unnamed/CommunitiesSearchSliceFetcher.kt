/*
 * Builds a paged search request of 20 items from a query and cursor, then unwraps the response
 * into a list of communities or throws.
 */
package unnamed

import com.twitter.async.http.HttpRequestResultException

class CommunitiesSearchSliceFetcher :
RequestOperation<CommunitiesSearchSliceFetcher.CommunitiesSearchSliceParams, List<Community>, ApiResponse>() {

override fun buildRequest(args: CommunitiesSearchSliceParams): ApiResponse {
return ApiResponse(
query = args.query,
count = 20,
bottomCursor = args.bottomCursor,
)
}

override fun parseResponse(request: ApiResponse): List<Community> {
// A failed result and a result without a slice payload both raise the same exception, built from
// that result.
if (!request.result.success) {
throw HttpRequestResultException.fromResult(request.result)
}

val list = (request.result.payload as Slice<Community>?) ?: throw HttpRequestResultException.fromResult(request.result)
return list.items
}

data class CommunitiesSearchSliceParams(val query: String, val bottomCursor: String?)

private companion object
}
