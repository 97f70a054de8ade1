package unnamed

import android.view.View
import androidx.preference.TwoStatePreference
import com.jakewharton.rxbinding3.view.clicks
import io.reactivex.Observable

/**
 * The clicks on a view as a stream: each click (or long click) emits the view, while
 * the stream is subscribed; disposing it takes the listener off the view.
 */
object ViewClicks {

    @JvmStatic
    fun clicks(view: View): Observable<View> = Observable.create { emitter ->
        view.setOnClickListener { if (!emitter.isDisposed) emitter.onNext(it) }
        emitter.setCancellable { view.setOnClickListener(null) }
    }

    @JvmStatic
    fun clicksOf(view: View): Observable<View> = clicks(view)

    @JvmStatic
    fun observeClicks(view: View): Observable<View> = clicks(view)

    /** Long clicks, each consumed. */
    @JvmStatic
    fun longClicks(view: View): Observable<View> = Observable.create { emitter ->
        view.setOnLongClickListener {
            if (!emitter.isDisposed) emitter.onNext(it)
            true
        }
        emitter.setCancellable { view.setOnLongClickListener(null) }
    }

    /** The state that a switch row is turned to by the user, each time, while the stream is subscribed. */
    @JvmStatic
    fun checkedChanges(preference: TwoStatePreference): Observable<Boolean> = Observable.create { emitter ->
        preference.setOnPreferenceChangeListener { _, newValue ->
            if (!emitter.isDisposed) emitter.onNext(newValue as Boolean)
            true
        }
        emitter.setCancellable { preference.setOnPreferenceChangeListener(null) }
    }

    /** Clicks as the signal with no value. */
    @JvmStatic
    fun observe(view: View): Observable<Unit> = view.clicks()
}
