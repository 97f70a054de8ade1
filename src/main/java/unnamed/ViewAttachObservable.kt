/*
 * Emits an event each time the given view attaches to or detaches from a window, for as long as
 * the subscription lives. Each subscriber gets its own listener. That listener also serves as the
 * Disposable handed to the observer, and on dispose it removes itself from the view.
 */
package unnamed

import android.view.View
import io.reactivex.Observable
import io.reactivex.Observer
import io.reactivex.android.MainThreadDisposable

class ViewAttachObservable(
    private val view: View
) : Observable<ViewAttachEvent>() {
    override fun subscribeActual(observer: Observer<in ViewAttachEvent>) {
        // Returns without registering a listener when ensureMainThread returns false.
        if (!ensureMainThread(observer)) {
            return
        }
        val listener = AttachStateListener(view, observer)
        // onSubscribe runs before registration, so the observer holds the disposable before any
        // attach event can arrive.
        observer.onSubscribe(listener)
        view.addOnAttachStateChangeListener(listener)
    }

    private class AttachStateListener(
        private val view: View,
        private val observer: Observer<in ViewAttachEvent>
    ) : MainThreadDisposable(), View.OnAttachStateChangeListener {

        /**
         * MainThreadDisposable runs this on the main thread, where the view's listeners are
         * changed.
         */
        override fun onDispose() {
            view.removeOnAttachStateChangeListener(this)
        }

        override fun onViewAttachedToWindow(v: View) {
            // Drops callbacks that arrive after dispose, so no event reaches a disposed observer.
            if (!isDisposed) {
                observer.onNext(ViewAttachedEvent(view))
            }
        }

        override fun onViewDetachedFromWindow(v: View) {
            if (!isDisposed) {
                observer.onNext(ViewAttachDetachedEvent(view))
            }
        }

    }

}
