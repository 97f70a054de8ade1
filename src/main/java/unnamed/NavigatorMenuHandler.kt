/*
 * Sends menu selections to MenuHelper and back navigation to the wrapped Navigator's goBack.
 */
package unnamed

import android.view.MenuItem

class NavigatorMenuHandler(private val navigator: Navigator<*>) : ActivityMenuCallbacks {
    override fun onMenuItemSelected(item: MenuItem): Boolean {
        return MenuHelper.onMenuItemSelected(this, item)

    }

    override fun onNavigateBack() {
        navigator.goBack()
    }
}
