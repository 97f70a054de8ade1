package unnamed

import android.net.Uri

class PageRouter {
    /**
     * Seeded with pageHome, so a value exists before any emitPage call.
     */
    private val pageSubject = BehaviorSubject3.createDefault(TimelineDestination.pageHome)

    val pageObservable: io.reactivex.Observable<Uri> = pageSubject

    fun emitPage(selectedChannelIndex: Uri) {
        pageSubject.onNext(selectedChannelIndex)
    }
}
