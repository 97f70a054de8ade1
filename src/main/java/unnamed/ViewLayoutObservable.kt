/*
 * Emits UnitValue on every layout change of the given view. Each subscriber gets its own listener,
 * and disposing that subscriber removes its listener from the view.
 */
package unnamed

import android.view.View
import io.reactivex.Observable
import io.reactivex.Observer
import io.reactivex.android.MainThreadDisposable

/**
 * Emits an event when a view has been laid out
 */
internal class ViewLayoutObservable(private val view: View) : Observable<UnitValue>() {
    override fun subscribeActual(observer: Observer<in UnitValue>) {
        // When ensureMainThread returns false, no listener is registered and nothing is emitted.
        if (!ensureMainThread(observer)) {
            return
        }

        val layoutChangeListener = LayoutChangeListener(view, observer)
        // onSubscribe runs before the listener is attached, so the observer can dispose early;
        // dispose calls onDispose, which detaches the listener.
        observer.onSubscribe(layoutChangeListener)
        view.addOnLayoutChangeListener(layoutChangeListener)
    }

    private class LayoutChangeListener(
        private val view: View, private val observer: Observer<in UnitValue>
    ) : MainThreadDisposable(), View.OnLayoutChangeListener {

        override fun onDispose() {
            view.removeOnLayoutChangeListener(this)
        }

        override fun onLayoutChange(
            v: View,
            left: Int,
            top: Int,
            right: Int,
            bottom: Int,
            oldLeft: Int,
            oldTop: Int,
            oldRight: Int,
            oldBottom: Int
        ) {
            // Once disposed, the observer receives nothing, even if the view still calls this
            // listener.
            if (!isDisposed) {
                observer.onNext(UnitValue)
            }
        }
    }
}
