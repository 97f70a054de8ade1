/*
 * Routes back presses to the navigator and reports every selected menu item as handled without
 * acting on it.
 */
package unnamed

import android.view.MenuItem

class NavigatorMenuHandler3(private val navigator: Navigator<*>) : ActivityMenuCallbacks {

    override fun onBack() {
        navigator.goBack()
    }

    override fun onMenuItemSelected(item: MenuItem): Boolean {
        return true
    }
}
