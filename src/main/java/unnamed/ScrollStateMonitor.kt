/*
 * Tracks the scroll state of a horizontal RecyclerView and publishes it as an Observable. The
 * constructor attaches a ScrollStateListener that feeds a shared BehaviorSubject, and removes that
 * listener when the release completable finishes. Subscribers receive IDLE first, then the
 * subject's states with consecutive repeats dropped.
 */
package unnamed

import androidx.recyclerview.widget.RecyclerView
import io.reactivex.subjects.BehaviorSubject
import io.reactivex.subjects.Subject
import java.security.InvalidParameterException

class ScrollStateMonitor(
    recyclerView: RecyclerView,
    releaseCompletable: CompletableAction
) {
    private val scrollStateSubject: Subject<ScrollState> = BehaviorSubject.create()

    init {
        val manager: RecyclerView.LayoutManager? = recyclerView.getLayoutManager()
        // A null layout manager passes this check; only a manager that cannot scroll horizontally
        // is rejected.
        if (manager != null && !manager.canScrollHorizontally()) {
            throw InvalidParameterException("recyclerView must have a horizontal orientation")
        }
        val listener: ScrollStateListener = ScrollStateListener(scrollStateSubject, recyclerView)
        recyclerView.addOnScrollListener(listener)
        releaseCompletable.onCompleteRun { removeScrollListener(recyclerView, listener) }
    }

    private fun removeScrollListener(recyclerView: RecyclerView, listener: ScrollStateListener) {
        recyclerView.removeOnScrollListener(listener)
    }

    fun observeScrollState(): io.reactivex.Observable<ScrollState> {
        // distinctUntilChanged runs before startWith, so the leading IDLE is not compared with the
        // subject's values, and a following IDLE from the subject still comes through.
        return scrollStateSubject.distinctUntilChanged().startWith(ScrollState.IDLE)
    }

    enum class ScrollState {
        DRAGGING_TOWARDS_END,
        DRAGGING_TOWARDS_START,
        SETTLING_TOWARDS_END,
        SETTLING_TOWARDS_START,
        REACHED_END,
        IDLE
    }
}
