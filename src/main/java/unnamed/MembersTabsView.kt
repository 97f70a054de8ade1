/*
 * Inflates a pager-with-tabs layout, hands the pager the community members adapter, and links tabs
 * to pages through TabLayoutMediator. The tab strip and each labelled tab are registered with the
 * event binder, parented to the content view and the tab strip respectively and labelled
 * "tab_bar", "all" or "moderators". getBinder exposes the inflated view. The adapter has to be set
 * before the mediator attaches, since attach needs an adapter on the pager.
 */
package unnamed

import android.view.LayoutInflater
import androidx.viewpager2.widget.ViewPager2
import com.google.android.material.tabs.TabLayoutMediator
import com.twitter.ui.navigation.HorizonTabLayout

class MembersTabsView(
    inflater: LayoutInflater,
    membersAdapter: CommunityMembersPagerAdapter,
    registrar: ViewTreeEventBinder,
    resourceProvider: ResourceProvider,
    focusOnModerators: Boolean
) : ItemHost {

    companion object {
        private const val ALL_MEMBERS_TAB = "all"
        private const val MODERATORS_TAB = "moderators"
    }

    /**
     * Inflated with no parent, so the caller is responsible for adding it to a hierarchy.
     */
    private val contentView = inflater.inflate(LayoutResources.members_tabs_view, null)
    private val viewPager: ViewPager2 = contentView.findViewById(IdResources.view_pager)
    private val tabsLayout: HorizonTabLayout = contentView.findViewById(IdResources.tabs_layout)

    init {
        viewPager.adapter = membersAdapter
        tabsLayout.apply {
            val viewModel = getViewModel(this)
            registrar.setParent(viewModel, getParentReference(contentView))
            registrar.setEventSourceMetadata(viewModel, LabelEvent("tab_bar"))
        }
        // Jumps straight to page 1, the moderators tab, without animation.
        if (focusOnModerators) {
            viewPager.setCurrentItem(1, false)
        }

        // The callback runs once per tab index; only indexes 0 and 1 get a title and event
        // registration, any further page stays unlabelled.
        TabLayoutMediator(tabsLayout, viewPager) { tab, tabIndex ->
            val tabName: String? = when (tabIndex) {
                0 -> {
                    tab.setText(resourceProvider.resources.getString(StringResources.members_tab_all))
                    ALL_MEMBERS_TAB
                }
                1 -> {
                    tab.setText(resourceProvider.resources.getString(StringResources.members_tab_moderators))
                    MODERATORS_TAB
                }
                else -> null
            }
            // Each labelled tab view is parented to the tab strip, so its events nest under the
            // "tab_bar" metadata.
            tabName?.let {
                val viewModel = getViewModel(tab.view)
                registrar.setParent(viewModel, getParentReference(tabsLayout))
                registrar.setEventSourceMetadata(viewModel, LabelEvent(it))
            }
        }.attach()
    }

    override fun getBinder(): ComposeResult {
        return ComposeResult.fromView(contentView)
    }
}
