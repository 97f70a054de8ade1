/*
 * Adds up horizontal scrolling and, when scrolling goes idle, logs an impression for a net
 * positive distance or a dismiss for a net negative one, then resets the total.
 */
package unnamed

import androidx.recyclerview.widget.RecyclerView

class ScrollScribeListener(private val scribeLogger: SubscriptionsLogger) : RecyclerView.OnScrollListener() {
    private var scrollDistance = 0

    override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
        if (newState == RecyclerView.SCROLL_STATE_IDLE) {
            if (scrollDistance > 0) {
                scribeLogger.logImpression()
            } else if (scrollDistance < 0) {
                scribeLogger.logDismiss()
            }
            scrollDistance = 0
        }
    }

    override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
        // Only dx is added, so vertical scrolling never causes a log.
        scrollDistance += dx
    }
}
