/*
 * Fills the menu from NavMenus.toolbarMenu, always reports it as populated, and returns a fixed
 * display mode of 2.
 */
package unnamed

import android.view.Menu

internal class NavMenuProvider : NavMenuCallbacks {
    override fun populateMenu(
        navComponent: ToolbarHost,
        menu: Menu
    ): Boolean {
        navComponent.inflateMenu(NavMenus.toolbarMenu, menu)
        return true
    }

    override fun getDisplayMode(navComponent: ToolbarHost): Int {
        return 2
    }
}
