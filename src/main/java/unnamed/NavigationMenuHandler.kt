package unnamed

import android.view.MenuItem

/**
 * Basic [ActivityMenuCallbacks] that hands navigation up to the [navigator] and accepts every menu item.
 *
 * @param navigator Used for navigating when navigation up is requested.
 */
internal class NavigationMenuHandler(
    private val navigator: Navigator<*>
) : ActivityMenuCallbacks {
    override fun onNavigateUp() {
        navigator.goBack()
    }

    /**
     * Returns true for every item, marking each handled without acting on it.
     */
    override fun onMenuItemSelected(item: MenuItem): Boolean {
        return true
    }
}
