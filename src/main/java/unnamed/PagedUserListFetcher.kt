/*
 * Fetches case reports one slice at a time, keeping the last response's slice info as cursor so
 * that the next createRequest continues from it.
 */
package unnamed

import com.twitter.async.http.HttpRequestResultException

internal class PagedUserListFetcher :
  RequestOperation<CaseReportSliceArgs, Pair<List<CommunityTweetReport?>, Boolean>, CaseReportsSliceQuery?>() {
  private var cursor: SliceInfo? = null
  private fun hasMoreResults(): Boolean {
    return cursor?.nextCursor != null
  }

  override fun createRequest(args: CaseReportSliceArgs): CaseReportsSliceQuery {
    return CaseReportsSliceQuery(
      args.caseId,
      args.count,
      args.nextPage,
      cursor
    )
  }

  override fun parseResponse(request: CaseReportsSliceQuery): Pair<List<CommunityTweetReport?>, Boolean> {
    // A failed result throws; a successful one with no data sets cursor to null, which gives an
    // empty list and false for more results.
    if (!request.result.success) {
      throw HttpRequestResultException.fromResult(request.result)
    }
    cursor = request.result.data?.sliceInfo
    return Pair(
      request.result.data?.items ?: emptyList(),
      hasMoreResults()
    )
  }
}
