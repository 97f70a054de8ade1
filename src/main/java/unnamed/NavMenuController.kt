/*
 * Keeps a menu and a menu resource id that are set separately, and inflates that resource into the
 * menu through the navigation manager's toolbar host.
 */
package unnamed

import android.view.Menu

class NavMenuController(private val navManager: NavigationManager?) {
    private var menuResourceId: Int? = null
    private var menu: Menu? = null

    fun setMenu(menu: Menu?) {
        this.menu = menu
    }

    fun setMenuResourceId(menuResourceId: Int?) {
        this.menuResourceId = menuResourceId
    }

    fun updateMenu() {
        if (menuResourceId != null && menu != null) {
            navManager?.toolbarHost?.collapse()
            // The !! are needed because Kotlin cannot smart-cast mutable class properties, even
            // after the null check above.
            navManager?.toolbarHost?.inflateMenu(menuResourceId!!, menu!!)
        }
    }
}
