package unnamed

import android.view.MenuItem

/**
 * Provides an implementation of [ActivityMenuCallbacks] which defaults to Navigator-based behavior
 * for [onNavigateUp].
 */
class NavigatorMenuListener2(private val navigator: Navigator<*>) : ActivityMenuCallbacks {
    /**
     * Up navigation is handed entirely to the navigator; nothing else runs.
     */
    override fun onNavigateUp() {
        navigator.navigateUp()
    }

    /**
     * Hands the click to [MenuHelper] and always reports it as handled.
     */
    final override fun onMenuItemSelected(item: MenuItem): Boolean {
        MenuHelper.onMenuItemSelected(this, item)
        return true
    }
}
