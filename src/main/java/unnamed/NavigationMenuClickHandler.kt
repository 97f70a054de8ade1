/*
 * Navigation icon clicks navigate up, and every menu item click returns true to claim it as
 * handled.
 */
package unnamed

import android.view.MenuItem

class NavigationMenuClickHandler(private val navigator: Navigator<*>) : ActivityMenuCallbacks {
    override fun onNavigationIconClicked() {
        navigator.navigateUp()
    }

    override fun onMenuItemClicked(item: MenuItem) = true

}
