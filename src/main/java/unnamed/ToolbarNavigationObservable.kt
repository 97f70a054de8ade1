/*
 * Turns toolbar navigation clicks into an Observable of Unit. Each subscription, allowed only when
 * ensureMainThread returns true, installs a listener that is also its Disposable. That listener
 * emits on every click until disposed, and disposing it clears the toolbar's navigation listener.
 */
package unnamed

import android.view.View
import androidx.appcompat.widget.Toolbar
import io.reactivex.Observable
import io.reactivex.Observer
import io.reactivex.android.MainThreadDisposable

internal class ToolbarNavigationObservable(
    private val toolbar: Toolbar
) : Observable<Unit>() {

    override fun subscribeActual(observer: Observer<in Unit>) {
        if (ensureMainThread(observer)) {
            val listener = NavigationClickListener(toolbar, observer)
            observer.onSubscribe(listener)
            // The toolbar holds one navigation listener, so a later subscription replaces this
            // one's.
            toolbar.setNavigationOnClickListener(listener)
        }
    }

    private class NavigationClickListener(
        private val toolbar: Toolbar,
        private val observer: Observer<in Unit>
    ) : MainThreadDisposable(), View.OnClickListener {

        override fun onClick(view: View) {
            if (!isDisposed) {
                observer.onNext(Unit)
            }
        }

        override fun onDispose() {
            toolbar.setNavigationOnClickListener(null)
        }
    }
}
