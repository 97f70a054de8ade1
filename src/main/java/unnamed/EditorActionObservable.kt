/*
 * Wraps a TextView's editor-action callback as an RxJava stream: subscribing installs a listener
 * that is also the observer's disposable, and disposing it removes the listener from the view.
 */
package unnamed

import android.view.KeyEvent
import android.widget.TextView
import io.reactivex.Observer
import io.reactivex.android.MainThreadDisposable

/**
 * Observable that emits the action ID of each editor action on [view] for which [handled]
 * returns true. Handled actions are consumed.
 */
internal class EditorActionObservable(
    private val view: TextView,
    private val handled: (Int) -> Boolean
) :
    io.reactivex.Observable<Int>() {
    override fun subscribeActual(observer: Observer<in Int>) {
        // When ensureMainThread returns false the subscription ends here and no listener is
        // attached.
        if (!ensureMainThread(observer)) {
            return
        }
        val listener = EditorActionListener(view, observer, handled)
        // The listener is handed over as the Disposable before it is installed, so the observer
        // can dispose it right away.
        observer.onSubscribe(listener)
        view.setOnEditorActionListener(listener)
    }

    private class EditorActionListener(
        private val view: TextView,
        private val observer: Observer<in Int>,
        private val handled: (Int) -> Boolean
    ) : MainThreadDisposable(),
        TextView.OnEditorActionListener {
        override fun onEditorAction(v: TextView, actionId: Int, keyEvent: KeyEvent?): Boolean {
            return try {
                // After disposal, or for actions the predicate rejects, false is returned so the
                // view handles the action itself.
                if (!isDisposed && handled(actionId)) {
                    observer.onNext(actionId)
                    return true
                }
                return false
            } catch (e: Exception) {
                // A throw from handled or onNext ends the stream with onError and detaches the
                // listener.
                observer.onError(e)
                dispose()
                false
            }
        }

        override fun onDispose() {
            view.setOnEditorActionListener(null)
        }
    }
}
