/*
 * Emits a ScrollEvent3 with the view and its dx and dy for each RecyclerView scroll callback.
 * Subscribing needs the main thread. The listener is registered after onSubscribe and removed when
 * the disposable is disposed.
 */
package unnamed

import androidx.recyclerview.widget.RecyclerView
import io.reactivex.Observable
import io.reactivex.Observer
import io.reactivex.android.MainThreadDisposable

internal class ScrollObservable(private val view: RecyclerView) : Observable<ScrollEvent3>() {

    override fun subscribeActual(observer: Observer<in ScrollEvent3>) {
        // If the main-thread check fails, no listener is registered.
        if (!ensureMainThread(observer)) {
            return
        }

        val listener = ScrollDisposable(view, observer)

        observer.onSubscribe(listener)
        view.addOnScrollListener(listener.scrollListener)
    }

    class ScrollDisposable(private val recyclerView: RecyclerView,
                           observer: Observer<in ScrollEvent3>) : MainThreadDisposable() {

        val scrollListener: RecyclerView.OnScrollListener = object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                // Drops callbacks that arrive after disposal but before the listener has been
                // removed.
                if (!isDisposed) {
                    observer.onNext(ScrollEvent3(recyclerView, dx, dy))
                }
            }
        }

        override fun onDispose() {
            recyclerView.removeOnScrollListener(scrollListener)
        }
    }
}
