/*
 * Menu callbacks with a fixed priority of 2; creating the menu sets the title from a string
 * resource and the subtitle to addAtPrefix of the session name, then returns true.
 */
package unnamed

import android.app.Activity
import android.view.Menu

class ActivityMenuProvider(
    private val activity: Activity,
    private val userInfo: Session
) : MenuHost.Callbacks {

    override fun getMenuPriority(navComponent: MenuHost): Int =
        2

    override fun onCreateMenu(navComponent: MenuHost, menu: Menu): Boolean {
        // Set the custom header / sub header
        navComponent.setTitle(activity.getString(R.string.notification_tab_title))
        navComponent.setSubtitle(addAtPrefix(userInfo.getSessionName()))
        return true
    }
}
