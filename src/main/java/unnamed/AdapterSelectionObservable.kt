/*
 * Emits an adapter view's selected position as an observable: subscribing installs a listener that
 * forwards each selection, and disposing removes that listener.
 */
package unnamed

import android.view.View
import android.widget.AdapterView
import io.reactivex.Observer
import io.reactivex.android.MainThreadDisposable

internal class AdapterSelectionObservable(private val adapterView: AdapterView<*>) : ValueObservable<Int>() {
    override fun subscribeSource(observer: Observer<in Int>) {
        // Stops here when ensureMainThread returns false, so no listener is installed.
        if (!ensureMainThread(observer)) return
        SelectionListener(adapterView, observer).apply {
            adapterView.onItemSelectedListener = this
            observer.onSubscribe(this)
        }
    }

    /**
     * Reads the view's selected position at the moment of the call.
     */
    override fun createValue(): Int = adapterView.selectedItemPosition

    private class SelectionListener(private val adapterView: AdapterView<*>, private val observer: Observer<in Int>) : MainThreadDisposable(), AdapterView.OnItemSelectedListener {

        override fun onDispose() {
            adapterView.onItemSelectedListener = null
        }

        override fun onItemSelected(adapterView: AdapterView<*>, view: View?, i: Int, j: Long) {
            if (!isDisposed) {
                observer.onNext(i)
            }
        }

        override fun onNothingSelected(adapterView: AdapterView<*>) {
            if (!isDisposed) {
                // An empty selection is reported as -1 instead of a position.
                observer.onNext(-1)
            }
        }

    }
}
