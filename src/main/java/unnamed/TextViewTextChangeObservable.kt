/*
 * Emits a TextViewAfterTextChangeEvent for every afterTextChanged callback on a TextView. Each
 * subscription gets its own listener, which serves as both the TextWatcher and the observer's
 * disposable, and disposing it unregisters it from the view. createValue builds an event from the
 * view's current editable text.
 */
package unnamed

import android.text.Editable
import android.text.TextWatcher
import android.widget.TextView
import io.reactivex.Observer
import io.reactivex.android.MainThreadDisposable

internal class TextViewTextChangeObservable(private val view: TextView) :
    ValueObservable<TextViewAfterTextChangeEvent>() {

    override fun subscribeSource(observer: Observer<in TextViewAfterTextChangeEvent>) {
        val listener = TextChangeListener(view, observer)
        // onSubscribe runs before registration, so an observer that disposes at once never has the
        // listener attached.
        observer.onSubscribe(listener)
        view.addTextChangedListener(listener)
    }

    override fun createValue(): TextViewAfterTextChangeEvent {
        return TextViewAfterTextChangeEvent(view, view.editableText)
    }

    private class TextChangeListener(
        private val view: TextView,
        private val observer: Observer<in TextViewAfterTextChangeEvent>
    ) : MainThreadDisposable(), TextWatcher {
        override fun beforeTextChanged(charSequence: CharSequence, start: Int, count: Int, after: Int) {}
        override fun onTextChanged(charSequence: CharSequence, start: Int, before: Int, count: Int) {}
        override fun afterTextChanged(s: Editable) {
            // Drops changes that arrive after disposal but before the listener has been removed.
            if (!isDisposed) {
                observer.onNext(TextViewAfterTextChangeEvent(view, s))
            }
        }

        /**
         * MainThreadDisposable runs onDispose on the main thread, where TextView listeners must be
         * touched.
         */
        override fun onDispose() {
            view.removeTextChangedListener(this)
        }
    }
}
