/*
 * The observable takes over the TextView's single editor-action listener slot. Subscribing
 * installs a Listener that also serves as the subscription's disposable, so one object both
 * receives the view's callbacks and unregisters itself. Each new subscription replaces whatever
 * listener the view held before.
 */
package unnamed

import android.os.Looper
import android.view.KeyEvent
import android.widget.TextView
import io.reactivex.Observable
import io.reactivex.Observer
import io.reactivex.android.MainThreadDisposable
import io.reactivex.disposables.Disposables

/**
 * Emits a [TextViewEditorActionEvent] for each editor action on [view] that [handled] accepts;
 * accepted actions are consumed. Subscribed on the main thread only; disposing removes the
 * listener.
 */
internal class TextViewEditorActionObservable(
    private val view: TextView,
    private val handled: (TextViewEditorActionEvent) -> Boolean
) : Observable<TextViewEditorActionEvent>() {
    override fun subscribeActual(observer: Observer<in TextViewEditorActionEvent>) {
        // Off the main thread, the observer still gets onSubscribe before the error, as Rx
        // requires, and nothing is installed on the view.
        if (Looper.myLooper() != Looper.getMainLooper()) {
            observer.onSubscribe(Disposables.empty())
            observer.onError(IllegalStateException("Expected to be called on the main thread but was ${Thread.currentThread().name}"))
            return
        }
        val listener = Listener(view, observer, handled)
        // onSubscribe comes before the listener is set, so the observer holds its disposable
        // before any action can arrive.
        observer.onSubscribe(listener)
        view.setOnEditorActionListener(listener)
    }

    private class Listener(
        private val view: TextView,
        private val observer: Observer<in TextViewEditorActionEvent>,
        private val handled: (TextViewEditorActionEvent) -> Boolean
    ) : MainThreadDisposable(), TextView.OnEditorActionListener {
        override fun onEditorAction(textView: TextView, actionId: Int, keyEvent: KeyEvent?): Boolean {
            val event = TextViewEditorActionEvent(view, actionId, keyEvent)
            try {
                // Actions that arrive after disposal are not emitted; returning false leaves them
                // to the view's default handling.
                if (!isDisposed && handled(event)) {
                    observer.onNext(event)
                    return true
                }
            } catch (e: Exception) {
                // A throwing predicate ends the stream with its exception and removes the
                // listener, and the action is reported as unhandled.
                observer.onError(e)
                dispose()
            }
            return false
        }

        override fun onDispose() {
            view.setOnEditorActionListener(null)
        }
    }
}
