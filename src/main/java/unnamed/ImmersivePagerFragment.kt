/*
 * Answers first-page and last-page queries for the activity graph's view pager.
 */
package unnamed

import com.twitter.explore.immersive.pager.di.view.ExploreImmersivePagerViewObjectGraph
import com.twitter.ui.view.RtlViewPager

class ImmersivePagerFragment : BaseFragment(), PagerBoundsProvider {
    private val pager: RtlViewPager by lazy(LazyThreadSafetyMode.NONE) {
        (requireActivityGraph() as ExploreImmersivePagerViewObjectGraph).viewPager
    }

    override fun isAtLastPage(): Boolean {
        // With no adapter the last index becomes -1, so an empty pager counts as being at the last
        // page only if currentItem is -1.
        return pager.currentItem == (pager.adapter?.count ?: 0) - 1
    }

    override fun isAtFirstPage(): Boolean {
        return pager.currentItem == 0
    }
}
