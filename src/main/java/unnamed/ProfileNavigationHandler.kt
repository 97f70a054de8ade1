/*
 * Supplies the profile screen's navigation menu. It gives menu type 2 for any component, and on
 * prepare it sets the title from a string resource and the subtitle from the session name passed
 * through addAtPrefix.
 */
package unnamed

import android.app.Activity
import android.view.Menu

class ProfileNavigationHandler(
    private val activity: Activity,
    private val userInfo: UserInfo
) : NavMenuHandler {
    override fun getMenuType(navComponent: NavigationComponent): Int =
        2

    override fun onPrepareMenu(navComponent: NavigationComponent, menu: Menu): Boolean {
        navComponent.title = activity.getString(R.string.user_profile_title)
        navComponent.subtitle = userInfo.sessionName.addAtPrefix()
        return true
    }
}
