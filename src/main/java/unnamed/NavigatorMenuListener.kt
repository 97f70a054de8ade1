/*
 * Sends up-navigation to the navigator's goBack and passes menu item selections to MenuHelper
 * along with this listener.
 */
package unnamed

import android.view.MenuItem

public class NavigatorMenuListener(private val navigator: Navigator<*>) :
    ActivityMenuCallbacks {

    override fun onNavigateUp() {
        navigator.goBack()
    }

    override fun onMenuItemSelected(item: MenuItem): Boolean {
        return MenuHelper.onMenuItemSelected(this, item)
    }
}
