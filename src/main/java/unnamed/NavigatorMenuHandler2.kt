package unnamed

import android.view.MenuItem

/**
 * Menu callbacks that report every menu item as handled and forward
 * [onNavigateUp] to the navigator.
 */
class NavigatorMenuHandler2(private val navigator: Navigator<*>) :
    ActivityMenuCallbacks {
    /**
     * Every item counts as consumed, so no other handler receives it.
     */
    override fun onMenuItemSelected(item: MenuItem): Boolean {
        return true
    }

    override fun onNavigateUp() {
        navigator.navigateUp()
    }
}
