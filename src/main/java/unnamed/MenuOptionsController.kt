/*
 * Keeps an edit menu item enabled or disabled; changing the flag invalidates the options menu, so
 * the next prepare pass reinflates it and applies the flag.
 */
package unnamed

import android.app.Activity
import android.view.Menu

class MenuOptionsController(private val activity: Activity) : NavMenuCallbacks {
    private var menuDisabled = false
    override fun getNavMode(navComponent: ToolbarHost): Int {
        return 2
    }

    fun setMenuItemDisabled(menuDisabled: Boolean) {
        this.menuDisabled = menuDisabled

        // Signal the menu will need to be re-created
        activity.invalidateOptionsMenu()
    }

    override fun onPrepareMenu(navComponent: ToolbarHost, menu: Menu): Boolean {
        navComponent.inflateMenu(MenuIds2.edit_menu, menu)

        val editMenuItem = navComponent.findItem(IdResources.edit)
        // A missing edit item is skipped quietly.
        editMenuItem?.isEnabled = !menuDisabled

        return true
    }
}
