/*
 * Routes menu callbacks: navigating up goes back through the navigator, and each selected item is
 * handed to the activity's options handler.
 */
package unnamed

import android.app.Activity
import android.view.MenuItem

class ActivityMenuListener(private val navigator: Navigator<*>, private val activity: Activity) : ActivityMenuCallbacks {
    override fun onNavigateUp() {
        navigator.goBack()
    }

    override fun onMenuItemSelected(item: MenuItem): Boolean {
        activity.onOptionsItemSelected(item)
        // Reports the item as handled whatever the activity returned.
        return true
    }
}
