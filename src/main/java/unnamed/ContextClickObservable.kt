/*
 * Turns context clicks on a view into a stream of UnitValue events. Subscribing on the main thread
 * installs a listener that also serves as the subscription's disposable. Disposing it removes the
 * listener from the view again.
 */
package unnamed

import android.view.View
import io.reactivex.Observable
import io.reactivex.Observer
import io.reactivex.android.MainThreadDisposable
import io.reactivex.disposables.Disposables
import java.util.concurrent.Callable

class ContextClickObservable(private val view: View, private val handled: Callable<Boolean>) :
    Observable<UnitValue>() {

    override fun subscribeActual(observer: Observer<in UnitValue>) {
        // Listeners are only attached on the main thread. From any other thread the observer
        // receives an error.
        if (!AndroidUtils.isOnMainThread()) {
            observer.onSubscribe(Disposables.empty())
            observer.onError(IllegalStateException("Expected to be called on the main thread"))
            return
        }

        val listener = ContextClickObserver(view, handled, observer)
        observer.onSubscribe(listener)
        // This replaces any context-click listener already set on the view, so only one
        // subscription is active per view.
        view.setOnContextClickListener(listener)
    }

    class ContextClickObserver(
        private val view: View,
        private val handled: Callable<Boolean>,
        private val observer: Observer<in UnitValue>
    ) : MainThreadDisposable(), View.OnContextClickListener {

        override fun onDispose() {
            view.setOnContextClickListener(null)
        }

        /**
         * Emits only when handled returns true, and then reports the click as consumed. Otherwise
         * it returns false so the view treats the click normally. If handled throws, the error
         * goes to the observer and the listener detaches.
         */
        override fun onContextClick(v: View): Boolean {
            if (!isDisposed) {
                try {
                    if (handled.call()) {
                        observer.onNext(UnitValue)
                        return true
                    }
                } catch (e: Exception) {
                    observer.onError(e)
                    dispose()
                }

            }
            return false
        }
    }
}
