/*
 * Binds the community detail screen. The tab pager, app bar, toolbar colors, floating button and
 * menu handlers are wired once in init. Each rendered state is then fed to a store whose blocks
 * pass the changed fields on to those collaborators. Effects bypass the store and go straight to
 * the effect handler. Tab views are registered with view metadata labels as the mediator creates
 * them.
 */
package unnamed

import android.content.Context
import android.view.View
import androidx.core.content.ContextCompat
import androidx.viewpager2.widget.ViewPager2
import com.google.android.material.appbar.AppBarLayout
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import com.twitter.ui.navigation.HorizonTabLayout

class CommunitiesDetailView(

    rootView: View,

    private val registrar: ViewTreeEventBinder,

    private val navigationComponent: ToolbarHost?,

    private val resourceProvider: ResourceProvider,

    private val communitiesAdapter: CommunitiesDetailPagerAdapter,

    private val toolbarBehavior: ToolbarColorizer,

    private val navigationConfigurator: MembershipMenuHandler,
    private val navigationListener: SelectedTabListener,

    private val fabPresenter: FabPresenter?,

    private val tabReselectedStateEventDispatcher: RefreshTrigger,

    private val communitiesDetailEffectHandler: PromptEffectHandler,

    ) : MviView<CommunitiesDetailView.Effect, CommunitiesDetailViewState> {

    private val context: Context = rootView.context

    private val viewPager: ViewPager2 = rootView.findViewById(R.id.pager)

    private val tabsLayout = rootView.findViewById<HorizonTabLayout>(R.id.tabs)
    private val appBarLayout: AppBarLayout = rootView.findViewById(R.id.appBar)

    private val toolbarOffset = rootView.resources.getDimensionPixelOffset(R.dimen.toolbar_offset)

    private val stateStore: StateStore<CommunitiesDetailViewState>

    init {

        // The toolbar starts with fixed colors before any state arrives, and the status bar color
        // is set later from the community.
        toolbarBehavior.bind(rootView, toolbarOffset)
        toolbarBehavior.updateColors(
            titleColor = -1,
            backgroundColor = -16777216,
            iconColor = -1,
            subtitleColor = -1
        )

        viewPager.adapter = communitiesAdapter
        // Keeps two pages on each side of the current one alive.
        viewPager.offscreenPageLimit = 2

        registrar.register(rootView.getViewMetadata(), ViewMetadataLabel("community"))
        registrar.register(tabsLayout.getViewMetadata(), ViewMetadataLabel("tab_bar"))

        // Runs for each tab position once attached. A null title resource leaves the tab without
        // text, and a null tab id skips metadata registration for that tab.
        TabLayoutMediator(tabsLayout, viewPager) { tab: TabLayout.Tab, position: Int ->

            val tabId = communitiesAdapter.getTabId(position)
            val tabTitleRes = communitiesAdapter.getTabTitleRes(position)
            tab.text = tabTitleRes?.let { resourceProvider.resources.getString(it) }

            if (tabId != null) {

                val tabMetadata = tab.view.getViewMetadata()

                registrar.setParent(tabMetadata, tabsLayout.getParentMetadata())
                registrar.register(tabMetadata, ViewMetadataLabel(tabId))

            }

        }.attach()

        // Only reselection is handled here. Tapping the already selected tab expands the app bar
        // with animation and fires the refresh trigger.
        tabsLayout.addOnTabSelectedListener(object : TabSelectionAdapter() {
            override fun onTabReselected(tab: TabLayout.Tab) {
                appBarLayout.setExpanded(true, true)
                tabReselectedStateEventDispatcher.dispatch()
            }
        })

        stateStore = watch {

            // There is no null check here, so the menu handler and the listener also receive a
            // null community.
            distinct(CommunitiesDetailViewState::community) {

                navigationConfigurator.setCommunity(community)
                navigationListener.onCommunity(community)

            }

            // Keyed on both the community and the tab position. A null community leaves the pager,
            // title and status bar unchanged.
            distinct(CommunitiesDetailViewState::community, CommunitiesDetailViewState::selectedTabPosition) {

                if (community != null) {

                    communitiesAdapter.setCommunity(community)

                    // Moves the pager only when the state's position differs from the page already
                    // shown.
                    if (viewPager.currentItem != selectedTabPosition.position) {
                        viewPager.currentItem = selectedTabPosition.position
                    }

                    navigationComponent?.setTitle(community.title)
                    toolbarBehavior.updateColors(
                        statusBarColor = ContextCompat.getColor(
                            context,
                            MenuType.from(community).colorRes
                        )
                    )

                }

            }

            // The floating button is shown to non-members and hidden for members. Nothing happens
            // when no presenter was given.
            distinct(CommunitiesDetailViewState::isMember) {

                if (isMember) {
                    fabPresenter?.hide()
                } else {
                    fabPresenter?.show()
                }

            }

            distinct(CommunitiesDetailViewState::joinRequestsCount) {

                navigationListener.setJoinRequests(joinRequestsCount)

            }

            distinct(CommunitiesDetailViewState::reportedTweetsCount) {

                navigationListener.setReportedTweetsCount(reportedTweetsCount)

            }

        }

    }

    override fun handleEffect(effect: Effect) {

        communitiesDetailEffectHandler.handleEffect(effect)

    }

    override fun renderState(state: CommunitiesDetailViewState) {

        // States reach the distinct blocks registered in init only through this store.
        stateStore.accept(state)

    }

    /**
     * Builds a view from just the root view, so the implementation must supply every other
     * constructor argument.
     */
    fun interface Factory {
        fun create(rootView: View): CommunitiesDetailView
    }

    /**
     * Prompt effects carry a full state snapshot, while Dismissed carries nothing.
     */
    sealed class Effect {

        data class ShowCommunityPrompt(val state: CommunitiesDetailViewState) : Effect()

        object Dismissed : Effect()

    }

}
