/*
 * Prepares the toolbar menu for a search screen through the NavMenuCallbacks hooks. onPrepareMenu
 * runs in a fixed order. First the suggestions controller may prepare its own menu, then the
 * toolbar menu is inflated and retitled. Last the toolbar title is set, with each step gated by
 * its own feature flag.
 */
package unnamed

import android.app.Activity
import android.view.Menu
import android.view.MenuItem

class SearchMenuItemController(
    private val activity: Activity,
    private val searchFeatures: SearchChannelsConfig,
    private val searchSuggestionsController: MenuController,
) : NavMenuCallbacks {
    private fun updateSearchMenu(navComponent: ToolbarHost, menu: Menu) {
        if (searchFeatures.isManagementPageEnabled()) {
            searchSuggestionsController.onPrepareMenu(navComponent, menu, MenuLayoutIds.searchSuggestionsMenu)
        }
    }

    override fun getMenuType(
        navComponent: ToolbarHost
    ): Int {
        // The same menu type is returned whatever navComponent is passed.
        return 2
    }

    override fun onPrepareMenu(
        navComponent: ToolbarHost,
        menu: Menu
    ): Boolean {
        updateSearchMenu(navComponent, menu)
        if (PinnedListsConfig.isToolbarMenuEnabled()) {
            navComponent.inflateMenu(MenuLayoutIds.toolbarMenu,
                menu)

            // The item may be absent, in which case the safe call skips retitling.
            val searchMenuItem: MenuItem? = navComponent.findItem(MenuItemIds.toolbarMenuItem)
            searchMenuItem?.setTitle(PositiveLabelRes.toolbarMenuItemTitle)
        }
        if (PinnedListsConfig.isToolbarTitleEnabled()) {
            navComponent.setTitle(activity.getString(ZeroValue.toolbarTitle))
        }
        // Always true, so the menu is shown even when no step ran.
        return true
    }
}
