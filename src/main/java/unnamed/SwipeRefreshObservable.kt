/*
 * Turns SwipeRefreshLayout refresh gestures into an Observable of Unit. Each subscriber gets its
 * own listener, which also serves as its disposable.
 */
package unnamed

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import io.reactivex.Observable
import io.reactivex.Observer
import io.reactivex.android.MainThreadDisposable

internal class SwipeRefreshObservable(private val swipeRefreshLayout: SwipeRefreshLayout) :
    Observable<Unit>() {
    override fun subscribeActual(observer: Observer<in Unit>) {
        if (!ensureMainThread(observer)) {
            return
        }

        val listener = RefreshDisposable(swipeRefreshLayout, observer)
        observer.onSubscribe(listener)
        // Setting the listener replaces any earlier one, so only the newest subscriber receives
        // refreshes.
        swipeRefreshLayout.setOnRefreshListener(listener)
    }

    private class RefreshDisposable(
        private val refreshLayout: SwipeRefreshLayout,
        private val observer: Observer<in Unit>
    ) : MainThreadDisposable(),
        SwipeRefreshLayout.OnRefreshListener {
        override fun onRefresh() {
            if (!isDisposed) {
                observer.onNext(Unit)
            }
        }

        override fun onDispose() {
            // On dispose the listener is removed from the layout. MainThreadDisposable runs this
            // on the main thread.
            refreshLayout.setOnRefreshListener(null as SwipeRefreshLayout.OnRefreshListener?)
        }
    }
}
