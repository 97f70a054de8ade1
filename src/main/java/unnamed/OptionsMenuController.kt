/*
 * Drives a toolbar menu with one action whose enabled state lives in a flag: updateEnabled stores
 * the flag and invalidates the activity's options menu, then onPrepareMenu copies the flag onto
 * the toolbar_action item.
 */
package unnamed

import android.content.res.Resources
import android.view.Menu

class OptionsMenuController(private val resources: Resources, private val injectedFragmentActivity: ActivityBase) :
    NavMenuCallbacks {
    private var menuItemEnabled = false
    fun updateEnabled(enabled: Boolean) {
        menuItemEnabled = enabled
        injectedFragmentActivity.invalidateOptionsMenu()
    }

    override fun onCreateMenu(navComponent: ToolbarHost, menu: Menu): Boolean {
        navComponent.setTitle(resources.getString(R.string.toolbar_title))
        navComponent.inflateMenu(R.menu.toolbar_menu, menu)
        return true
    }

    override fun onPrepareMenu(navComponent: ToolbarHost): Int {
        val menuItem = navComponent.findItem(R.id.toolbar_action)
        // The ?. call skips the update when the inflated menu has no such item.
        menuItem?.setEnabled(menuItemEnabled)
        return 2
    }
}
