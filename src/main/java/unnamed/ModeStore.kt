/*
 * Holds the current display mode, starting at DEFAULT; setMode pushes a new mode, and observers
 * get the latest mode followed by later changes.
 */
package unnamed

import io.reactivex.Observable
import io.reactivex.subjects.BehaviorSubject

class ModeStore {

    enum class Mode {
        DEFAULT,
        FULL_WIDTH
    }

    private val modeSubject: BehaviorSubject<Mode> = BehaviorSubject.create()

    init {
        // Seeding DEFAULT gives a new observer a value at once instead of waiting for setMode.
        modeSubject.onNext(Mode.DEFAULT)
    }

    /**
     * distinctUntilChanged drops only consecutive repeats of a mode.
     */
    fun observeMode(): Observable<Mode> = modeSubject.distinctUntilChanged()

    fun setMode(mode: Mode) {
        modeSubject.onNext(mode)
    }
}
