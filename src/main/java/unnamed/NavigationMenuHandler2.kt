/*
 * Routes activity menu callbacks: navigate-up goes to the navigator, and selected items are
 * forwarded to the activity's onOptionsItemSelected.
 */
package unnamed

import android.app.Activity
import android.view.MenuItem

class NavigationMenuHandler2(
    private val navigator: Navigator<*>,
    private val activity: Activity
) : ActivityMenuCallbacks {

    override fun onNavigateUp() {
        navigator.navigateUp()
    }

    override fun onMenuItemSelected(item: MenuItem): Boolean {
        activity.onOptionsItemSelected(item)
        // Reports the item as handled whatever the activity returned.
        return true
    }
}
