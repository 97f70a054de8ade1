/*
 * Emits a ViewLayoutChangeEvent with new and old bounds to each subscriber every time the view
 * reports a layout change. Each subscription registers its own listener, which also serves as that
 * subscriber's disposable and removes itself from the view when disposed.
 */
package unnamed

import android.view.View
import io.reactivex.Observable
import io.reactivex.Observer
import io.reactivex.android.MainThreadDisposable

internal class LayoutChangeObservable(private val view: View) : Observable<ViewLayoutChangeEvent>() {

    override fun subscribeActual(observer: Observer<in ViewLayoutChangeEvent>) {
        if (!ensureMainThread(observer)) {
            return
        }

        val listener = LayoutChangeListener(view, observer)
        // onSubscribe comes before registration, so the observer holds the disposable before any
        // event can arrive.
        observer.onSubscribe(listener)
        view.addOnLayoutChangeListener(listener)
    }

    private class LayoutChangeListener constructor(
        private val observedView: View,
        private val downstreamObserver: Observer<in ViewLayoutChangeEvent>
    ) : MainThreadDisposable(), View.OnLayoutChangeListener {

        override fun onDispose() {
            observedView.removeOnLayoutChangeListener(this)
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
            // Drops layout callbacks that arrive after disposal.
            if (!isDisposed()) {
                downstreamObserver.onNext(
                    ViewLayoutChangeEvent(
                        v,
                        left, top, right, bottom,
                        oldLeft, oldTop, oldRight, oldBottom
                    )
                )
            }
        }
    }
}
