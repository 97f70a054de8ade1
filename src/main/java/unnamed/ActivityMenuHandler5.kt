/*
 * Bridges activity menu callbacks: back is forwarded to the activity, and a selected item becomes
 * a folder action or goes to MenuHelper.
 */
package unnamed

import android.view.MenuItem

class ActivityMenuHandler5(
        private val activity: androidx.fragment.app.FragmentActivity,
        private val menuIntentDispatcher: ValueSink<FolderAction>
) : ActivityMenuCallbacks {

    override fun handleBack() {
        activity.onBackPressed()
    }

    override fun onMenuItemSelected(item: MenuItem): Boolean {
        // Only the idle item is handled and consumed here; the helper decides the result for every
        // other item.
        return if (item.itemId == MenuItemIds.idle) {
            menuIntentDispatcher.accept(FolderAction.Idle)
            true
        } else {
            MenuHelper.onMenuItemSelected(this, item)
        }
    }
}
