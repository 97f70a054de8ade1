/*
 * Consumes every menu click without acting, and forwards menu cancellation to the sink's cancel.
 */
package unnamed

import android.view.MenuItem

class ActivityFinisherMenuHandler(private val activityFinisher: ResultSink) : ActivityMenuCallbacks {

    override fun onMenuItemClick(item: MenuItem) = true

    override fun onCancel() {
        activityFinisher.cancel()
    }
}
