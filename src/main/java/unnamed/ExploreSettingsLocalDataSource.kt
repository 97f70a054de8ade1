package unnamed

import io.reactivex.Observable
import io.reactivex.subjects.BehaviorSubject

/** The explore settings last read or saved; [observe] gives them and each later change. */
class ExploreSettingsLocalDataSource {
    private val settings: BehaviorSubject<ExploreSettings> = BehaviorSubject.create()

    fun observe(): Observable<ExploreSettings> = settings

    fun write(exploreSettings: ExploreSettings) = settings.onNext(exploreSettings)
}
