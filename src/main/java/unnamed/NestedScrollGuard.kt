package unnamed

import android.view.MotionEvent
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2

/**
 * Attaches a [RecyclerView.OnItemTouchListener] (once per view, marked through its tag) that
 * lets the ancestors below the enclosing [ViewPager2] intercept touch events only while the
 * list cannot scroll further left and the finger moves to the right.
 */
fun attach(view: RecyclerView) {
    attachInterceptor(view)
}

private fun attachInterceptor(recyclerView: RecyclerView) {
    // Any non-null tag, including one set elsewhere, skips attaching.
    if (recyclerView.tag != null) return
    recyclerView.tag = Unit

    recyclerView.addOnItemTouchListener(object : RecyclerView.OnItemTouchListener {
        private var lastTouchX = 0f

        override fun onInterceptTouchEvent(view: RecyclerView, event: MotionEvent): Boolean {
            val viewPager = generateSequence(recyclerView.parent) { it.parent }.takeWhile { it !is ViewPager2 }.first()
            if (event.action == MotionEvent.ACTION_DOWN) {
                // Only ACTION_DOWN updates this, so every move is compared with the press point.
                lastTouchX = event.rawX
            }

            // canScrollHorizontally(-1) is false at the leftmost position. For example, if the
            // press is at x=100 and a move reaches x=130 there, this is true.
            val shouldDisallowIntercept = !view.canScrollHorizontally(-1)
                    && event.action == MotionEvent.ACTION_MOVE
                    && event.rawX > lastTouchX
            // This is inverted, so the parent may intercept only in that case. In every other case
            // interception is disallowed.
            viewPager.requestDisallowInterceptTouchEvent(!shouldDisallowIntercept)

            // Return false to continue passing this event to the target view
            return false
        }

        // These are required to be overridden but not needed because we're not changing how the touch-events are handled.
        override fun onTouchEvent(view: RecyclerView, event: MotionEvent) { }
        override fun onRequestDisallowInterceptTouchEvent(disallowIntercept: Boolean) { }
    })
}
