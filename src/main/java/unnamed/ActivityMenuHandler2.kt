/*
 * Forwards up navigation to the navigator and menu selections to the activity's
 * onOptionsItemSelected.
 */
package unnamed

import android.app.Activity
import android.view.MenuItem

internal class ActivityMenuHandler2(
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
