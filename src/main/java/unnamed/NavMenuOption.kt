/*
 * On menu creation, sets the toolbar title to a fixed string and the subtitle to the session name
 * passed through addAtPrefix.
 */
package unnamed

import android.content.res.Resources
import android.view.Menu

class NavMenuOption(
    private val resources: Resources,
    private val userInfo: Session,
) : NavMenuCallbacks {

    override fun onCreateOptionsMenu(navComponent: ToolbarHost, menu: Menu): Boolean {
        navComponent.setTitle(resources.getString(NavMenuStrings.title))
        navComponent.setSubtitle(userInfo.sessionName.addAtPrefix())
        return true
    }

    /**
     * Returns the constant 2 whatever toolbar is passed.
     */
    override fun onPrepareOptionsMenu(navComponent: ToolbarHost) = 2
}
