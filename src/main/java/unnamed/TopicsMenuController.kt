/*
 * Sets the topics toolbar title and menu, and holds one menu action's enabled state in a flag that
 * is applied when the menu is prepared.
 */
package unnamed

import android.content.res.Resources
import android.view.Menu

class TopicsMenuController(
    private val resources: Resources,
    private val injectedFragmentActivity: ActivityBase,
) : NavMenuCallbacks {

    private var menuItemEnabled = false

    override fun onCreateMenu(navComponent: ToolbarHost, menu: Menu): Boolean {
        navComponent.setTitle(resources.getString(TopicsMenuStrings.title))
        navComponent.inflateMenu(TopicsMenuLayouts.menu, menu)
        return true
    }

    override fun onPrepareMenu(navComponent: ToolbarHost): Int {
        // The ?. call skips menus that lack this action item.
        navComponent.findItem(ResourceIds48.menuAction)?.setEnabled(menuItemEnabled)
        return 2
    }

    /**
     * The flag is stored first and the activity's options menu is then invalidated, so the menu
     * can be prepared again with the new value.
     */
    fun setMenuItemEnabled(enabled: Boolean) {
        menuItemEnabled = enabled
        injectedFragmentActivity.invalidateOptionsMenu()
    }
}
