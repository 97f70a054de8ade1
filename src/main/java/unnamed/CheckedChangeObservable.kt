/*
 * Turns a compound button's checked changes into an RxJava stream of booleans. Subscribing
 * installs a listener that forwards each new checked state to the observer; disposing removes it
 * from the view, and createValue reads the current state directly.
 */
package unnamed

import android.widget.CompoundButton
import io.reactivex.Observer
import io.reactivex.android.MainThreadDisposable

internal class CheckedChangeObservable(
    private val view: CompoundButton
) : ValueObservable<Boolean>() {

    override fun subscribeSource(observer: Observer<in Boolean>) {
        // Subscription stops here when ensureMainThread returns false, so no listener is
        // installed.
        if (!ensureMainThread(observer)) {
            return
        }
        val checkedChangeListener = CheckedChangeListener(view, observer)
        observer.onSubscribe(checkedChangeListener)
        // The view holds one listener, so a newer subscriber replaces this one.
        view.setOnCheckedChangeListener(checkedChangeListener)
    }

    override fun createValue() = view.isChecked

    private class CheckedChangeListener constructor(
        private val view: CompoundButton,
        private val observer: Observer<in Boolean>
    ) : MainThreadDisposable(),
        CompoundButton.OnCheckedChangeListener {
        override fun onDispose() {
            view.setOnCheckedChangeListener(null)
        }

        override fun onCheckedChanged(compoundButton: CompoundButton, isChecked: Boolean) {
            // Guards against callbacks arriving after disposal but before the listener is cleared.
            if (!isDisposed) {
                observer.onNext(isChecked)
            }
        }
    }
}
