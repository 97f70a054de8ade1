/*
 * Adds up scroll deltas during a gesture. When scrolling comes to rest, it calls onRefresh if the
 * total is nonzero.
 */
package unnamed

import androidx.recyclerview.widget.RecyclerView

class ScrollScribeListener2(
    private val scribeLogger: TimelineCallbacks
) : RecyclerView.OnScrollListener() {

    private var totalDy: Int = 0

    override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
        totalDy += dx
    }

    override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
        // Dragging and settling states only add to the total; the check waits for idle.
        if (newState != RecyclerView.SCROLL_STATE_IDLE) return

        when {
            totalDy > 0 -> scribeLogger.onRefresh()
            totalDy < 0 -> scribeLogger.onRefresh()
        }
        // Resets the total so the next gesture starts from zero; a zero total calls nothing.
        totalDy = 0
    }
}
