/*
 * Turns a NestedScrollView's scroll callbacks into an RxJava stream. Each subscription makes one
 * Listener that is both the observer's Disposable and the view's scroll listener.
 */
package unnamed

import android.os.Looper
import android.view.View
import androidx.core.widget.NestedScrollView
import io.reactivex.Observable
import io.reactivex.Observer
import io.reactivex.android.MainThreadDisposable
import io.reactivex.disposables.Disposables

/**
 * Emits each scroll change of the view; subscribed on the main thread only, and disposing removes
 * the scroll listener.
 */
class ScrollChangeObservable(private val view: NestedScrollView) : Observable<ViewScrollChangeEvent>() {
    override fun subscribeActual(observer: Observer<in ViewScrollChangeEvent>) {
        // Off the main thread the observer still gets a Disposable first, because RxJava requires
        // onSubscribe before onError.
        if (Looper.myLooper() != Looper.getMainLooper()) {
            observer.onSubscribe(Disposables.empty())
            observer.onError(IllegalStateException("Expected to be called on the main thread but was ${Thread.currentThread().name}"))
            return
        }
        val listener = Listener(view, observer)
        observer.onSubscribe(listener)
        // The view keeps one such listener, so a newer subscription replaces this one's.
        view.setOnScrollChangeListener(listener)
    }

    private class Listener(
        private val view: NestedScrollView,
        private val observer: Observer<in ViewScrollChangeEvent>
    ) : MainThreadDisposable(), View.OnScrollChangeListener {
        override fun onScrollChange(v: View, scrollX: Int, scrollY: Int, oldScrollX: Int, oldScrollY: Int) {
            // Drops callbacks that arrive after disposal.
            if (!isDisposed) {
                observer.onNext(ViewScrollChangeEvent(v, scrollX, scrollY, oldScrollX, oldScrollY))
            }
        }

        override fun onDispose() {
            // The cast selects View's overload over NestedScrollView's own. The call clears
            // whatever listener the view holds at that moment.
            view.setOnScrollChangeListener(null as View.OnScrollChangeListener?)
        }
    }
}
