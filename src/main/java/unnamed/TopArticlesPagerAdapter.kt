/*
 * Supplies ViewPager2 with one timeline fragment per top-articles request, building each
 * fragment's arguments from the request and the shared activity intent. setItems replaces the list
 * and refreshes the pager. Page ids come from each request's hash code, so FragmentStateAdapter
 * can tell which saved fragments still match an item after a change. Creating a page also logs an
 * impression for its time window.
 */
package unnamed

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.viewpager2.adapter.FragmentStateAdapter

/**
 * Pager adapter providing one timeline fragment per top articles time window.
 */
class TopArticlesPagerAdapter(private val activity: FragmentActivity, private val activityArgs: TopArticlesIntent) :
    FragmentStateAdapter(activity) {
    private var items: List<TopArticlesRequest> = emptyList()

    fun getItemTitle(position: Int): String {
        val item = items[position]
        return activity.getString(item.title)
    }

    fun setItems(items: List<TopArticlesRequest>) {
        this.items = items
        notifyDataSetChanged()
    }

    override fun getItemId(position: Int): Long {
        return items[position].hashCode().toLong()
    }

    /**
     * This must derive ids exactly as getItemId does, or saved fragments are treated as stale or
     * matched to the wrong page.
     */
    override fun containsItem(itemId: Long): Boolean {
        return items.any { it.hashCode().toLong() == itemId }
    }

    override fun createFragment(position: Int): Fragment {
        val item = items[position]
        trackImpression(item)

        return DefaultSettingsGroup().apply {
            setArguments(
                ScribeFragmentArgs.Builder(null)
                    .setSwipeToRefreshEnabled(activityArgs.swipeToRefreshEnabled)
                    .setBottomRefreshable(activityArgs.bottomRefreshable)
                    .setGraphqlTimelineInfo(item.graphQlTimelineInfo)
                    .setUserId(activityArgs.userId)
                    .setEmptyConfig(activityArgs.emptyConfig)
                    .setScribeConfig(item.timelineScribeConfig)
                    .setTimelineTag("${item.title}_${item.timeWindowMillis}")
                    .build()
            )
        }
    }

    override fun getItemCount() = items.size

    private fun trackImpression(item: TopArticlesRequest) {
        // Missing page or section in the scribe config becomes an empty string, and the detail
        // names the window, for example time_window_86400000.
        AnalyticsLogger2.log(
            ClientEventBuilder(
                EventNameBuilder.create(
                    item.timelineScribeConfig.page ?: "",
                    item.timelineScribeConfig.section ?: "",
                    "top_articles",
                    "",
                    "impression"
                )
            ).withDetail("time_window_" + item.timeWindowMillis)
        )
    }

    companion object
}
