/*
 * Holds the inputs for rendering a tweet in a content host and derives display-mode, forwarding
 * and standard flags from them once, at construction, for the view to read.
 */
package unnamed

/**
 * View state used for some content set host views
 */
public data class ContentHostViewState(
    val tweet: Tweet,
    val tweetTimelineItem: PromotedTweet?,
    val isPacTweet: Boolean,
    val showNonCompliantTweetMedia: Boolean,
    val isPendingTweet: Boolean,
    val mediaForwardAllowed: Boolean,
    val renderFormatParameters: DispatcherHolder,
    private val tweetViewDisplayMode: Int,
    val contentHostDisplayMode: ContentHostDisplayMode,
    val forwardPivot: RequestConfig?,
) : EmptyMarker18 {

    /**
     * Set from tweetViewDisplayMode when the instance is built, so it never changes afterwards.
     */
    val isSpecialDisplayMode =
        tweetViewDisplayMode == 3

    /**
     * mediaForwardAllowed must hold in every case; a pending tweet passes the first check whatever
     * its display mode.
     */
    val canForward =
        (isPendingTweet || isVisibleAction(tweetViewDisplayMode)) && mediaForwardAllowed

    /**
     * showNonCompliantTweetMedia overrides all three sources, e.g. isPacTweet true with that flag
     * also true gives false.
     */
    val isStandard =
        (isPacTweet || isSpecialDisplayMode || canForward) && !showNonCompliantTweetMedia

    // tweetTimelineItem is not part of the comparison
    override fun equals(other: Any?): Boolean =
        other is ContentHostViewState &&
            other.isSpecialDisplayMode == isSpecialDisplayMode &&
            other.canForward == canForward &&
            other.isPacTweet == isPacTweet &&
            other.isPendingTweet == isPendingTweet &&
            other.mediaForwardAllowed == mediaForwardAllowed &&
            other.isStandard == isStandard &&
            other.showNonCompliantTweetMedia == showNonCompliantTweetMedia &&
            other.forwardPivot == forwardPivot &&
            other.contentHostDisplayMode == contentHostDisplayMode &&
            other.renderFormatParameters == renderFormatParameters &&
            other.tweet == tweet &&
            other.tweetViewDisplayMode == tweetViewDisplayMode

    /**
     * Also leaves out tweetTimelineItem, matching equals; derived flags are omitted because they
     * follow from these values, so equal states hash alike.
     */
    override fun hashCode(): Int =
        listOf(
            tweet,
            isPacTweet,
            showNonCompliantTweetMedia,
            isPendingTweet,
            mediaForwardAllowed,
            renderFormatParameters,
            tweetViewDisplayMode,
            contentHostDisplayMode,
            forwardPivot,
        ).hashCode()
}
