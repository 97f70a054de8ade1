/*
 * Default toolbar setup for implementers: a menu id, a menu callback that always inflates the
 * shared default menu and reports success, and a title built from the default title string.
 */
package unnamed

import android.view.Menu

interface ToolbarHost3 {
    fun getDefaultMenuId(): Int = 14

    fun createMenuListener(): NavMenuCallbacks =
        object : NavMenuCallbacks {
            override fun getMenuMode(navComponent: NavigationComponent): Int = 2

            override fun onCreateMenu(navComponent: NavigationComponent, menu: Menu): Boolean {
                navComponent.inflateMenu(NavMenus.defaultMenu, menu)
                return true
            }
        }

    fun createDefaultToolbarState(): NavigationTitleConfiguration =
        NavigationTitleConfiguration(
            TextSource.resolve(NavStrings.defaultTitle)
        )
}
