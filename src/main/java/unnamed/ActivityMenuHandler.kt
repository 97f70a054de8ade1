/*
 * Routes activity menu actions: the back callback and the toolbar home item both trigger the
 * activity's back handling, and other items go to MenuHelper.
 */
package unnamed

import android.app.Activity
import android.view.MenuItem

class ActivityMenuHandler(private val activity: Activity) : ActivityMenuCallbacks {
    override fun onNavigateBack() {
        activity.onBackPressed()
    }

    override fun onMenuItemSelected(item: MenuItem): Boolean {
        return when (item.itemId) {
            android.R.id.home -> {
                activity.onBackPressed()
                true
            }
            else -> {
                MenuHelper.onMenuItemSelected(this, item)
            }
        }
    }
}
