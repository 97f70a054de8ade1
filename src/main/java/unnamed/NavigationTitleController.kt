/*
 * Reports navigation mode 2 and, each time the menu is prepared, sets the host's title from a
 * string resource.
 */
package unnamed

import android.content.res.Resources
import android.view.Menu

class NavigationTitleController(
    private val resources: Resources
) : NavMenuCallbacks {

    override fun getNavigationMode(navComponent: ToolbarHost) = 2

    override fun onPrepareMenu(navComponent: ToolbarHost, menu: Menu): Boolean {
        navComponent.setTitle(resources.getString(R.string.title))
        return true
    }
}
