/*
 * Immutable view state for a report sheet: a paged list of user items and a loading flag, off by
 * default.
 */
package unnamed

data class CommunityTweetReportState(
    val communityTweetReportUserItems: ReadOnlyPagedList<CommunityTweetReportUserItem>,
    val showLoadingProgressBar: Boolean = false,
) : ViewState2 {
    override fun toString() =
        "CommunitiesCaseReportBottomSheetViewState(communityTweetReportUserItems=$communityTweetReportUserItems, showLoadingProgressBar=$showLoadingProgressBar)"
}
