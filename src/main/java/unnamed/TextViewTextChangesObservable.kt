/*
 * Turns a TextView's text edits into a stream of d620 values for RxBinding's initial-value
 * pattern. Subscribers first get a value built from the current text with start, before and count
 * all zero. After that they get one value per onTextChanged callback. Disposing removes the
 * watcher from the view.
 */
package unnamed

import android.text.Editable
import android.text.TextWatcher
import android.widget.TextView
import com.jakewharton.rxbinding3.InitialValueObservable
import io.reactivex.Observer
import io.reactivex.android.MainThreadDisposable

internal class TextViewTextChangesObservable(private val view: TextView) : InitialValueObservable<d620>() {

    protected override fun subscribeListener(observer: Observer<in d620>) {
        // onSubscribe runs before the watcher is attached, so the observer holds the disposable
        // before any change can arrive.
        val listener = TextChangeListener(view, observer)
        observer.onSubscribe(listener)
        view.addTextChangedListener(listener)
    }

    override val initialValue: d620 get() {
        return d620(view, view.text, 0, 0, 0)
    }

    private class TextChangeListener(private val view: TextView,
                                     private val observer: Observer<in d620>)
        : MainThreadDisposable(), TextWatcher {

        override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
            // Stops events from reaching the observer after disposal but before the watcher has
            // been removed.
            if (!isDisposed) {
                observer.onNext(d620(view, s, start, before, count))
            }
        }

        public override fun afterTextChanged(s: Editable) {}

        override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {}

        /**
         * MainThreadDisposable runs this on the main thread, where the view's listeners are
         * changed.
         */
        protected override fun onDispose() {
            view.removeTextChangedListener(this)
        }
    }
}
