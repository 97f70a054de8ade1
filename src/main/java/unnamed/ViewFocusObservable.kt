/*
 * Turns a view's focus changes into a Boolean stream whose current value is the view's present
 * focus state. Subscribing installs a focus listener that also serves as the subscription's
 * disposable.
 */
package unnamed

import android.view.View
import io.reactivex.Observer
import io.reactivex.android.MainThreadDisposable

internal class ViewFocusObservable(private val view: View) : ValueObservable<Boolean>() {

    override fun subscribeSource(observer: Observer<in Boolean>) {
        val listener = FocusChangeListener(view, observer)
        // The observer gets the disposable before the listener is attached.
        observer.onSubscribe(listener)
        // Assigning replaces any focus listener already set on the view.
        view.onFocusChangeListener = listener
    }

    override fun createValue() = view.hasFocus()

    private class FocusChangeListener(
        private val view: View,
        private val observer: Observer<in Boolean>
    ) : MainThreadDisposable(), View.OnFocusChangeListener {

        override fun onDispose() {
            // MainThreadDisposable runs this on the main thread, detaching the listener from the
            // view.
            view.onFocusChangeListener = null
        }

        override fun onFocusChange(v: View, hasFocus: Boolean) {
            // Drops focus events that arrive after disposal.
            if(!isDisposed) {
                observer.onNext(hasFocus)
            }
        }
    }
}
