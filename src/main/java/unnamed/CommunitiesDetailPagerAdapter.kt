/*
 * Supplies the ViewPager2 fragments for a community detail screen, one per tab. setDetailArgs
 * stores the community response, rebuilds the tab list from one of two fixed lists chosen by
 * Communities.isRankedTabsEnabled(), and then notifies the pager. createFragment passes the stored
 * response through the tab's factory to get NavigationArgs, which fragmentProvider turns into a
 * Fragment. Title lookups go through the same tab list, so they match the pager positions.
 * setDetailArgs must be given a non-null value before any tab exists; with null the list stays
 * empty and the count is zero.
 */
package unnamed

import androidx.annotation.StringRes
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.Lifecycle
import androidx.viewpager2.adapter.FragmentStateAdapter
import com.twitter.communities.detail.about.CommunitiesDetailAboutFragmentArgs
import com.twitter.communities.detail.home.CommunitiesDetailHomeFragmentArgs

/**
 * Fragment adapter for the swipe-based viewpager.
 */
internal class CommunitiesDetailPagerAdapter(
        fragmentManager: FragmentManager,
        lifecycle: Lifecycle,
        private val fragmentProvider: FragmentProvider
) : FragmentStateAdapter(fragmentManager, lifecycle) {

    /**
     * Null until setDetailArgs is called. While it is null, tabs is empty and the item count is
     * zero, so the pager has no position at which to call createFragment and reach the !! below.
     */
    private var detailArgs: CommunityThemeResponse? = null
    private val tabs = mutableListOf<Item>()

    override fun getItemCount(): Int {
        return tabs.size
    }

    /**
     * Creates the fragment for the tab at [position] from the [NavigationArgs] built by the tab's factory.
     */
    override fun createFragment(position: Int): Fragment {
        // A position outside tabs throws IndexOutOfBoundsException here, unlike the title getters
        // below.
        return fragmentProvider.create(tabs[position].fragmentFactory(detailArgs!!))
    }

    /**
     * elementAtOrNull returns null for an out-of-range position. For example, position 2 on the
     * two-entry reduced list gives null.
     */
    fun getTabTitle(position: Int): String? = tabs.elementAtOrNull(position)?.bceLabel
    fun getTabTitleRes(position: Int): Int? = tabs.elementAtOrNull(position)?.titleRes

    fun setDetailArgs(value: CommunityThemeResponse?) {
        detailArgs = value
        rebuildTabs()
        // Rebuilding changes the count and the order of the tabs, so the whole data set is
        // reported as changed.
        notifyDataSetChanged()
    }

    private fun rebuildTabs() {
        tabs.clear()
        // Clearing first means a null value leaves zero tabs rather than the previous list.
        if (detailArgs == null) return

        // The flag is read only during a rebuild, so a change takes effect at the next
        // setDetailArgs call.
        if (Communities.isRankedTabsEnabled()) {
            tabs.addAll(fullTabs)
        } else {
            tabs.addAll(reducedTabs)
        }
    }

    /**
     * The label "home" means different tabs in the two lists. In the full list it is the ranked
     * tab, followed by "latest" and "about". In the reduced list it is the latest tab, followed by
     * "about".
     */
    companion object {
        /**
         * About tab, shown in both tab lists.
         */
        private val aboutTab = Item(
                titleRes = R.string.communities_detail_tab_about,
                bceLabel = "about",
                fragmentFactory = AboutFragmentFactory
        )

        /**
         * The complete list of tabs
         */
        private val fullTabs = listOf(
                Item(
                        titleRes = R.string.communities_detail_tab_ranked,
                        bceLabel = "home",
                        fragmentFactory = HomeRankedFragmentFactory
                ),
                create(
                        titleRes = R.string.communities_detail_tab_latest,
                        bceLabel = "latest"
                ),
                aboutTab
        )

        /**
         * The reduced list of tabs
         */
        private val reducedTabs = listOf(
                create(
                        titleRes = R.string.communities_detail_tab_latest,
                        bceLabel = "home"
                ),
                aboutTab
        )


        /**
         * Builds a tab that always uses the latest factory, with the given title and label.
         */
        private fun create(
                @StringRes titleRes: Int,
                bceLabel: String
        ): Item {
            return Item(
                    titleRes = titleRes,
                    bceLabel = bceLabel,
                    fragmentFactory = HomeLatestFragmentFactory
            )
        }

        /**
         * Create [CommunitiesDetailHomeFragmentArgs] of CommunityType [CommunitiesDetailHomeFragmentArgs.CommunityType.LATEST]
         */
        private object HomeLatestFragmentFactory : (CommunityThemeResponse) -> NavigationArgs {
            override fun invoke(communities: CommunityThemeResponse): NavigationArgs {
                return CommunitiesDetailHomeFragmentArgs(
                        communities,
                        CommunitiesDetailHomeFragmentArgs.CommunityType.LATEST
                )
            }
        }

        /**
         * Create [CommunitiesDetailHomeFragmentArgs] of CommunityType [CommunitiesDetailHomeFragmentArgs.CommunityType.RANKED]
         */
        private object HomeRankedFragmentFactory : (CommunityThemeResponse) -> NavigationArgs {
            override fun invoke(communities: CommunityThemeResponse): NavigationArgs {
                return CommunitiesDetailHomeFragmentArgs(
                        communities,
                        CommunitiesDetailHomeFragmentArgs.CommunityType.RANKED
                )
            }
        }

        /**
         * Create [CommunitiesDetailAboutFragmentArgs] [NavigationArgs].
         */
        private object AboutFragmentFactory : (CommunityThemeResponse) -> NavigationArgs {
            override fun invoke(communities: CommunityThemeResponse): NavigationArgs {
                return CommunitiesDetailAboutFragmentArgs(communities)
            }
        }
    }

    /**
     * Data-class equality compares the factory by reference. The factories are singleton objects,
     * so two items with the same fields are equal.
     */
    private data class Item(
            @StringRes val titleRes: Int,
            val bceLabel: String,
            val fragmentFactory: (CommunityThemeResponse) -> NavigationArgs
    )
}
