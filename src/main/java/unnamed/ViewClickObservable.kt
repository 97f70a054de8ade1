/*
 * Adapts a view's click listener into an RxJava Observable: subscribeActual checks the thread,
 * then installs a Listener that is both the click listener and the observer's disposable.
 */
package unnamed

import android.os.Looper
import android.view.View
import io.reactivex.Observable
import io.reactivex.Observer
import io.reactivex.android.MainThreadDisposable
import io.reactivex.disposables.Disposables

/**
 * Emits Unit each time the view is clicked; subscribed on the main thread only, and disposing
 * removes the click listener.
 */
class ViewClickObservable(private val view: View) : Observable<Unit>() {
    override fun subscribeActual(observer: Observer<in Unit>) {
        // Off the main thread the observer still gets a disposable before onError, since the
        // Observable contract needs onSubscribe first.
        if (Looper.myLooper() != Looper.getMainLooper()) {
            observer.onSubscribe(Disposables.empty())
            observer.onError(IllegalStateException("Expected to be called on the main thread but was ${Thread.currentThread().name}"))
            return
        }
        val listener = Listener(view, observer)
        observer.onSubscribe(listener)
        // setOnClickListener replaces any earlier listener, so only the latest subscriber gets
        // clicks.
        view.setOnClickListener(listener)
    }

    private class Listener(
        private val view: View,
        private val observer: Observer<in Unit>
    ) : MainThreadDisposable(), View.OnClickListener {
        override fun onClick(v: View) {
            if (!isDisposed) {
                observer.onNext(Unit)
            }
        }

        override fun onDispose() {
            view.setOnClickListener(null)
        }
    }
}
