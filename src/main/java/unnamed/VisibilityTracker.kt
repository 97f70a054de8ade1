/*
 * Holds a visibility flag. A new subscriber first gets the latest value, then only real changes,
 * because repeated equal values are dropped.
 */
package unnamed

import io.reactivex.subjects.BehaviorSubject

class VisibilityTracker {
    private val visibilitySubject = BehaviorSubject.create<Boolean>()
    val visibility = visibilitySubject.distinctUntilChanged()

    fun setVisibility(isVisible: Boolean) {
        visibilitySubject.onNext(isVisible)
    }
}
