/*
 * Routes menu selections and back presses for an activity, and opens the search presenter for its
 * menu item.
 */
package unnamed

import android.app.Activity
import android.view.MenuItem

/**
 * Handles back navigation and the search menu item for an activity.
 */
class SearchActivityController(
    private val activity: Activity,
    private val searchPresenter: SearchPresenter
) : ActivityMenuCallbacks {
    override fun onMenuItemSelected(item: MenuItem): Boolean {
        return when (item.itemId) {
            R.id.search_unnamed -> {
                searchPresenter.show()
                true
            }
            else -> MenuHelper.onMenuItemSelected(this, item)
        }
    }

    override fun onBackPressed() {
        activity.onBackPressed()
    }
}
