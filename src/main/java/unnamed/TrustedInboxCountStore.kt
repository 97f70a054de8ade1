/*
 * Keeps the trusted inbox count in preferences and mirrors it in a BehaviorSubject seeded from the
 * stored value or 0. Subscribers from query therefore get the latest count immediately.
 */
package unnamed

import io.reactivex.Observable
import io.reactivex.subjects.BehaviorSubject

class TrustedInboxCountStore(private val prefs: Preferences) : IntValueListener {
    private val trustedCountSubject: BehaviorSubject<Int> = BehaviorSubject.createDefault(prefs.getInt("dm_trusted_inbox_count_key", 0))

    override fun query(args: ConstantFunction): Observable<Int> {
        // The argument is ignored, and every caller shares this one subject.
        return trustedCountSubject
    }

    override fun setValue(value: Int) {
        // Negative counts are ignored
        if (value > -1) {
            val editor = prefs.edit()
            editor.putInt("dm_trusted_inbox_count_key", value)
            editor.apply()
            trustedCountSubject.onNext(value)
        }
    }

    companion object {

    }
}
