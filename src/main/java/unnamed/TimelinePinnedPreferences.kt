/*
 * Stores whether the latest timeline is pinned and mirrors it in a BehaviorSubject, so each
 * subscriber gets the current value at once, then every change made through setLatestPinned.
 */
package unnamed

import android.content.SharedPreferences
import io.reactivex.Observable
import io.reactivex.subjects.BehaviorSubject

class TimelinePinnedPreferences(
    private val preferences: SharedPreferences
) {
    /**
     * Seeded once from storage; preference writes that bypass setLatestPinned are not emitted.
     */
    private val pinnedSubject: BehaviorSubject<Boolean> = BehaviorSubject.createDefault(isLatestPinned())
    private val pinnedObservable: Observable<Boolean> = pinnedSubject

    fun isLatestPinned(): Boolean {
        return preferences.getBoolean("latest_timeline_pinned", false)
    }

    fun observeLatestPinned(): Observable<Boolean> {
        return pinnedObservable
    }

    fun setLatestPinned(pin: Boolean) {
        val editor = preferences.edit()
        editor.putBoolean("latest_timeline_pinned", pin)
        editor.apply()

        // Emits even when the value is unchanged.
        pinnedSubject.onNext(pin)
    }

    companion object
}
