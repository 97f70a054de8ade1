package unnamed

import android.app.Activity
import android.view.MenuItem

/**
 * A default implementation of the activity callbacks that forwards menu selections to the
 * activity and back presses to the navigator.
 */
internal class ActivityMenuHandler3(private val navigator: Navigator<*>, private val activity: Activity) :
    ActivityMenuCallbacks {
    override fun onBack() {
        navigator.goBack()
    }

    /**
     * Always reports the item as handled, whatever the activity's onOptionsItemSelected returns.
     */
    override fun onMenuItemSelected(item: MenuItem): Boolean {
        activity.onOptionsItemSelected(item)
        return true
    }
}
