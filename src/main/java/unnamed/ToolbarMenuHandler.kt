/*
 * Routes toolbar menu clicks for an activity: one item id emits an event to the observer, and
 * other ids go to a shared helper.
 */
package unnamed

import android.app.Activity
import android.view.MenuItem

class ToolbarMenuHandler(
    private val activity: Activity,
    private val observer: Observer3<Any>
) : MenuItemListener {

    override fun onMenuItemSelected(item: MenuItem): Boolean {
        return if (item.itemId == ToolbarMenuIds.action) {
            observer.onNext(NoOpProvider)
            true
        } else {
            MenuHelper.onMenuItemSelected(this, item)
        }
    }

    override fun onBack() {
        // Back navigation is handled by the activity itself.
        activity.onBackPressed()
    }
}
