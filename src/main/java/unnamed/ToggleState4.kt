/*
 * Boolean flag starting as true, mirrored into a BehaviorSubject so subscribers get the current
 * value at once and every later change. Both setters emit even when the value is unchanged.
 */
package unnamed

import io.reactivex.Observable
import io.reactivex.subjects.BehaviorSubject

class ToggleState4 {
    private val enabledSubject = BehaviorSubject.createDefault<Boolean>(true)
    var enabled = true
        private set

    fun getEnabledStream(): Observable<Boolean> = enabledSubject

    fun updateEnabled(enabled: Boolean) {
        this.enabled = enabled
        enabledSubject.onNext(enabled)
    }

    fun toggle() {
        enabled = !enabled
        enabledSubject.onNext(enabled)
    }
}
