/*
 * Logs tweet impressions for the immersive explore view on top of ImpressionTracker, passing it
 * the host's view and an empty string. bindTweet builds a scribe item through the overridden
 * buildTweetScribeItem, which attaches the explore immersive details, and logImpression then sends
 * it at once. The event carries the view's top offset and its visible height, both converted to
 * density-independent units. The visibility check always reports true, and logEvent is overridden
 * to do nothing.
 */
package unnamed

import android.content.Context
import android.graphics.Rect
import android.view.View

import com.twitter.util.user.UserIdentifier

class ExploreImmersiveTweetScribe(
    context: Context,
    private val scribeAssociation: ScribeAssociation2,
    userManager: UserManager,
    viewHost: cv50<TimelineItem6>,
    timelineIdentifier: TimelineIdentifier,
    clientEventLogFactory: Mapper2<UserIdentifier, ClientEventLog>,
    viewLifecycle: ViewLifecycle2,
    private val owner: UserIdentifier,
    private val exploreImmersiveDetails: ImmersiveExploreDetails,
    private val exploreImmersiveItem: ImmersiveExploreDetails2
) : ImpressionTracker(
    context,
    scribeAssociation,
    userManager,
    DefaultImpressionState(),
    viewHost.C5().view,
    viewHost.C5(),
    timelineIdentifier,
    clientEventLogFactory,
    "",
    viewLifecycle,
    owner
) {

    override fun isVisible(itemId: Long): Boolean {
        return isItemVisible(itemId)
    }

    override fun bindTweet(tweet: Tweet2, adapterPosition: Int, view: View?) {
        val scribeItem = buildTweetScribeItem(tweet, adapterPosition, view)
        logImpression(scribeItem)
    }

    private fun logImpression(scribeItem: ScribeItem) {
        val screenDensity = context.resources.displayMetrics.density
        // Pixel offsets are divided by density to get dp; for example, a viewTop of 300 at density
        // 2.0 gives 150.
        val top = (viewTop / screenDensity).toInt()
        val view = view
        var height: Int? = null
        if (view != null) {
            val rect = Rect()
            // Only the on-screen part of the view counts, so a view showing 400 visible pixels at
            // density 2.0 reports a height of 200.
            view.getGlobalVisibleRect(rect)
            height = (rect.height() / screenDensity).toInt()
        }
        // The item type falls back to "tweet" when the scribe item has no client event info, and
        // the explore item is attached alongside the tweet item.
        val impressionInfo = clientEventLogFactory.apply(owner)
            .withNamespace(
                EventName(
                    scribeAssociation.page,
                    scribeAssociation.section,
                    scribeItem.clientEventInfo?.itemType ?: "tweet",
                    "tweet",
                    "impression"
                )
            )
            .withItems(listOf(scribeItem))
            .withItem(exploreImmersiveItem)

        impressionInfo.viewTop = top
        // viewHeight stays unset when no view is attached.
        if (height != null) {
            impressionInfo.viewHeight = height
        }
        Analytics.log(impressionInfo)
    }

    override fun buildTweetScribeItem(
        tweet: Tweet2,
        adapterPosition: Int,
        scribeItem: View?
    ): ScribeItem {

        // The base item is reused and only gains the explore details supplied at construction.
        val commonScribItem = super.buildTweetScribeItem(tweet, adapterPosition, scribeItem)
        commonScribItem.exploreImmersiveDetails = exploreImmersiveDetails
        return commonScribItem
    }

    protected fun isItemVisible(id: Long): Boolean {
        return true
    }

    override fun logEvent(owner: UserIdentifier, event: String, scribeItem: ScribeAssociation2?) {
        //no-op
    }
}
