/*
 * Turns a switch preference's checked state into an observable. The current checked value is
 * delivered as the initial value, followed by each change that reaches the preference's change
 * listener, until the subscription is disposed.
 */
package unnamed

import androidx.preference.Preference
import androidx.preference.SwitchPreferenceCompat
import com.jakewharton.rxbinding3.InitialValueObservable
import io.reactivex.android.MainThreadDisposable
import io.reactivex.disposables.Disposables
import io.reactivex.Observer

/**
 * Create an Observable from [SwitchPreferenceCompat]
 */
class SwitchPreferenceObservable(private val preference: SwitchPreferenceCompat) : InitialValueObservable<Boolean>() {
    override fun subscribeListener(observer: Observer<in Boolean>) {
        // When checkMainThread returns false, the observer is subscribed and then receives an error.
        if (!Assertions.checkMainThread()) {
            observer.onSubscribe(Disposables.empty())
            observer.onError(IllegalStateException("Expected to be called on the main thread"))
            return
        }

        // The listener also serves as the disposable, and it is handed to the observer before it
        // is registered.
        SwitchPreferenceListener(preference, observer).also {
            observer.onSubscribe(it)
            preference.setOnPreferenceChangeListener(it)
        }

    }

    override val initialValue: Boolean get() = preference.isChecked

    class SwitchPreferenceListener(private val preference: SwitchPreferenceCompat,
                                   private val observer: Observer<in Boolean>) : MainThreadDisposable(), Preference.OnPreferenceChangeListener {

        override fun onPreferenceChange(preference: Preference, newValue: Any): Boolean {
            val isOn = newValue as Boolean
            if (!isDisposed) {
                observer.onNext(isOn)
            }

            // Returning true lets the preference accept and store the new value, even after
            // disposal.
            return true
        }

        override fun onDispose() {
            // Detaches the listener so the preference stops forwarding changes.
            preference.setOnPreferenceChangeListener(null)
        }
    }
}
