package unnamed

import io.reactivex.Observable
import io.reactivex.subjects.BehaviorSubject

class ModeStore {

    enum class Mode {
        DEFAULT,
        FULL_WIDTH
    }

    private val modeSubject: BehaviorSubject<Mode> = BehaviorSubject.create()

    /**
     * Seeding DEFAULT gives each new subscriber a value at once.
     */
    init {
        modeSubject.onNext(Mode.DEFAULT)
    }

    /**
     * distinct drops any mode already sent to that subscriber, not only repeats.
     */
    fun observeMode(): Observable<Mode> = modeSubject.distinct()

    fun setMode(mode: Mode) {
        modeSubject.onNext(mode)
    }
}
