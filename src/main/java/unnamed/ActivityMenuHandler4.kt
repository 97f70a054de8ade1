/*
 * Routes activity menu actions: back navigation goes to the activity's own back handling, the
 * search and account item ids are handled here, and every other item falls through to MenuHelper.
 */
package unnamed

import android.app.Activity
import android.view.MenuItem

class ActivityMenuHandler4(
    private val activity: Activity,
    private val navigator: Navigator<*>,
    private val searchPresenter: SearchPresenter,
    private val currentUserInfo: Session
) : ActivityMenuCallbacks {
    override fun onNavigateBack() {
        activity.onBackPressed()
    }

    /**
     * Returns true for the two ids handled here; for any other item the result is whatever
     * MenuHelper returns.
     */
    override fun onMenuItemSelected(item: MenuItem): Boolean {
        val menuItemId = item.itemId
        return when {
            MenuItemIds.search == menuItemId -> {
                searchPresenter.showSearch()
                true
            }
            MenuItemIds.account == menuItemId -> {
                AccountNavigation.open(
                    activity,
                    navigator,
                    currentUserInfo.user.id,
                    currentUserInfo.sessionName,
                    true
                )
                true
            }
            else -> MenuHelper.onMenuItemSelected(this, item)
        }
    }
}
