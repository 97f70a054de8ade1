/*
 * Keeps only promoted tweets accepted by either of two matchers, wrapping the survivors in a new
 * item list. In debug builds each rejected item is reported as an error, with the tweet id
 * attached when the item is a promoted tweet.
 */
package unnamed

class ExploreImmersiveTimelineFilter(
    private val exploreImmersiveTweetTextItemBinderMatcher: TweetItemMatcher,
    private val exploreImmersiveTweetWithMediaItemBinderMatcher: ImmersiveTweetItemBinder.ImmersiveTweetMatcher,
) {
    fun filter(items: ItemList4<TimelineItem6>): ItemList4<TimelineItem6> {
        return ItemListWrapper(items.filter { isImmersiveItem(it) })
    }

    private fun isImmersiveItem(timelineItem: TimelineItem6): Boolean {
        var isImmersiveItem = false

        // Items that are not promoted tweets are always rejected.
        if (timelineItem is PromotedTweet) {
            isImmersiveItem = exploreImmersiveTweetTextItemBinderMatcher.matches(timelineItem) ||
                exploreImmersiveTweetWithMediaItemBinderMatcher.matches(timelineItem)
        }

        // Reporting does not change the result; the item is still filtered out.
        if (ConfigProvider7.get().isDebugEnabled && !isImmersiveItem) {
            val errorReport = ErrorReport(IllegalStateException("Item is not supposed to be in the Immersive Explore timeline"))
            if (timelineItem is PromotedTweet) {
                errorReport.addExtra("tweetId", timelineItem.tweet.id)
            }
            ErrorReporter.report(errorReport)
        }

        return isImmersiveItem
    }
}
