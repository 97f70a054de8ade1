package unnamed

import android.view.View
import android.view.ViewTreeObserver
import io.reactivex.Observable
import io.reactivex.Observer
import io.reactivex.android.MainThreadDisposable

// Observable that emits each time a global layout pass of the view finishes
private class ViewGlobalLayoutObservable(private val view: View): Observable<UnitValue>() {
    override fun subscribeActual(observer: Observer<in UnitValue>) {
        // Subscription stops here when not on the main thread; no listener is registered.
        if (!ensureMainThread(observer)) return
        GlobalLayoutDisposable(view, observer).also {
            // onSubscribe runs before the listener is added, so the observer can dispose before
            // any emission.
            observer.onSubscribe(it)
            view.viewTreeObserver.addOnGlobalLayoutListener(it)
        }
    }

    private class GlobalLayoutDisposable(
        private val view: View,
        private val observer: Observer<in UnitValue>
    ): MainThreadDisposable(), ViewTreeObserver.OnGlobalLayoutListener {

        override fun onDispose() {
            //Dispose listener here
            view.viewTreeObserver.removeGlobalOnLayoutListener(this)
        }
        override fun onGlobalLayout() {
            // A layout pass already being dispatched may still reach this after disposal, so
            // emissions are dropped then.
            if (!isDisposed()) {
                //Notify the observer every time the layout phase of the view finishes
                observer.onNext(UnitValue)
            }
        }
    }
}
