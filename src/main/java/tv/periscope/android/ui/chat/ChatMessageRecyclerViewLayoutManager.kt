/*
 * Vertical linear layout manager that emits on scrollEventObservable each time a scroll step moves
 * less than requested, for example at the top or bottom of the list. It also slows smooth scrolls
 * to a fixed time per pixel, set by density.
 */
package tv.periscope.android.ui.chat

import android.content.Context
import android.util.DisplayMetrics
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.LinearSmoothScroller
import androidx.recyclerview.widget.RecyclerView
import io.reactivex.subjects.PublishSubject
import unnamed.NoValue

class ChatMessageRecyclerViewLayoutManager(context: Context) : LinearLayoutManager(context) {

    private val scrollEvents = PublishSubject.create<NoValue>()

    class ChatSmoothScroller(context: Context?) : LinearSmoothScroller(context) {
        override fun calculateSpeedPerPixel(displayMetrics: DisplayMetrics): Float {
            // Milliseconds per pixel: at 420 dpi this gives about 0.14 ms, so a 1000-pixel scroll
            // takes about 143 ms.
            return 60f / displayMetrics.densityDpi
        }
    }

    override fun scrollVerticallyBy(dy: Int, recycler: RecyclerView.Recycler, state: RecyclerView.State): Int {
        val scrolled = super.scrollVerticallyBy(dy, recycler, state)
        // Signal when the requested scroll was not fully consumed
        if (dy != scrolled) {
            scrollEvents.onNext(NoValue)
        }
        return scrolled
    }

    override fun smoothScrollToPosition(recyclerView: RecyclerView, state: RecyclerView.State, position: Int) {
        val smoothScroller = ChatSmoothScroller(recyclerView.context)
        smoothScroller.targetPosition = position
        startSmoothScroll(smoothScroller)
    }

    val scrollEventObservable: io.reactivex.Observable<NoValue>
        get() = scrollEvents

    companion object
}
