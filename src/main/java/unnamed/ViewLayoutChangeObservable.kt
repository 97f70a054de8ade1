/*
 * Turns a view's layout changes into an RxJava Observable, with the same main-thread check and
 * disposal pattern as the click observable, but adding a listener rather than setting one.
 */
package unnamed

import android.os.Looper
import android.view.View
import io.reactivex.Observable
import io.reactivex.Observer
import io.reactivex.android.MainThreadDisposable
import io.reactivex.disposables.Disposables

/**
 * Emits Unit each time the view is laid out anew; subscribed on the main thread only, and disposing
 * removes the layout listener.
 */
class ViewLayoutChangeObservable(private val view: View) : Observable<Unit>() {
    override fun subscribeActual(observer: Observer<in Unit>) {
        if (Looper.myLooper() != Looper.getMainLooper()) {
            observer.onSubscribe(Disposables.empty())
            observer.onError(IllegalStateException("Expected to be called on the main thread but was ${Thread.currentThread().name}"))
            return
        }
        val listener = Listener(view, observer)
        observer.onSubscribe(listener)
        // This adds to the view's layout listeners, so several subscribers each keep their own
        // callback.
        view.addOnLayoutChangeListener(listener)
    }

    private class Listener(
        private val view: View,
        private val observer: Observer<in Unit>
    ) : MainThreadDisposable(), View.OnLayoutChangeListener {
        /**
         * The bounds arguments are ignored, so subscribers learn only that a layout happened, not
         * the sizes.
         */
        override fun onLayoutChange(v: View, left: Int, top: Int, right: Int, bottom: Int, oldLeft: Int, oldTop: Int, oldRight: Int, oldBottom: Int) {
            if (!isDisposed) {
                observer.onNext(Unit)
            }
        }

        override fun onDispose() {
            // Removes only this listener, leaving any others on the view in place.
            view.removeOnLayoutChangeListener(this)
        }
    }
}
