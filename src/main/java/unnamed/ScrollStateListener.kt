/*
 * Translates horizontal RecyclerView scroll callbacks into ScrollState events on a subject,
 * expressed as towards start or towards end, not left or right. onScrolled picks a direction from
 * dx and the layout direction, emits a dragging or settling state for moves over 3 pixels, and
 * checks whether the end is reached. onScrollStateChanged emits IDLE on its own.
 */
package unnamed

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import io.reactivex.subjects.Subject
import unnamed.ScrollStateMonitor.ScrollState
import kotlin.math.abs

class ScrollStateListener(
    private val scrollStateSubject: Subject<ScrollState>,
    recyclerView: RecyclerView
) : RecyclerView.OnScrollListener() {
    /**
     * Captured once at construction; every later callback maps directions with this value.
     */
    private val isLtr = recyclerView.getLayoutDirection() == View.LAYOUT_DIRECTION_LTR

    private enum class ScrollDirection {
        TOWARDS_END,
        TOWARDS_START
    }

    private fun dispatchScrollState(direction: ScrollDirection, scrollState: Int) {
        // IDLE is emitted by onScrollStateChanged instead, so an idle state emits nothing here.
        if (scrollState == RecyclerView.SCROLL_STATE_IDLE) return

        val newState = if (direction == ScrollDirection.TOWARDS_END) {
            if (scrollState == RecyclerView.SCROLL_STATE_DRAGGING) {
                ScrollState.DRAGGING_TOWARDS_END
            } else {
                ScrollState.SETTLING_TOWARDS_END
            }
        } else {
            if (scrollState == RecyclerView.SCROLL_STATE_DRAGGING) {
                ScrollState.DRAGGING_TOWARDS_START
            } else {
                ScrollState.SETTLING_TOWARDS_START
            }
        }

        scrollStateSubject.onNext(newState)
    }

    private fun checkReachedEnd(view: RecyclerView) {
        // The end lies on the right in LTR layouts and on the left in RTL layouts
        val direction = if (isLtr) {
            1
        } else {
            -1
        }

        // canScrollHorizontally(1) tests for room to the right and -1 for room to the left; each
        // end-bound callback with no room left emits REACHED_END again.
        if (!view.canScrollHorizontally(direction)) {
            scrollStateSubject.onNext(ScrollState.REACHED_END)
        }
    }

    override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
        if (newState == RecyclerView.SCROLL_STATE_IDLE) {
            scrollStateSubject.onNext(ScrollState.IDLE)
        }
    }

    override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
        // dx of 0 falls to the last branch and counts as TOWARDS_END; for example dx = 5 in RTL
        // gives TOWARDS_START, dx = -5 in RTL gives TOWARDS_END.
        val direction = if (dx > 0 && isLtr) {
            ScrollDirection.TOWARDS_END
        } else if (dx > 0 && !isLtr) {
            ScrollDirection.TOWARDS_START
        } else if (dx < 0 && isLtr) {
            ScrollDirection.TOWARDS_START
        } else {
            ScrollDirection.TOWARDS_END
        }

        // Moves of 3 pixels or less emit no state, but the end check below still runs.
        if (abs(dx) > 3) {
            val scrollState = recyclerView.getScrollState()
            dispatchScrollState(direction, scrollState)
        }

        if (direction == ScrollDirection.TOWARDS_END) {
            checkReachedEnd(recyclerView)
        }
    }
}
