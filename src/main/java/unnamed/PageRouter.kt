/*
 * Holds the currently selected page Uri, starting at the home page, and replays the latest one to
 * each new subscriber.
 */
package unnamed

import android.net.Uri
import io.reactivex.subjects.BehaviorSubject

class PageRouter {
    private val pageSubject = BehaviorSubject.createDefault(TimelineDestination.pageHome)

    val pageObservable: io.reactivex.Observable<Uri> = pageSubject

    fun emitPage(selectedChannelIndex: Uri) {
        pageSubject.onNext(selectedChannelIndex)
    }
}
