/*
 * Reported-tweets screen state; only the load result lacks a default and must be supplied.
 */
package unnamed

data class ReportedTweetsViewState(
    val community: Community2? = null,
    val shouldShowNux: Boolean = false,
    val inflightReportFlow: InflightReportFlow? = null,
    val result: LoadResult<List<TweetCaseViewState>>
) : EmptyMarker18
