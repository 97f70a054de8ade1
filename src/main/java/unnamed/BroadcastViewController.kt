/*
 * Holds a broadcast view that only this class can set. It exposes broadcast events through a
 * nullable PublishSubject typed as an Observable, so callers can subscribe but cannot emit.
 * broadcastEvents returns null while the subject field is unset.
 */
package unnamed

import android.view.View
import io.reactivex.Observable
import io.reactivex.subjects.PublishSubject

class BroadcastViewController {
    var view: View? = null
        private set
    private var broadcastEventSubject: PublishSubject<BroadcastEvent>? = null

    fun hideBroadcast() {
        throw NullPointerException()
    }

    fun showBroadcast(broadcastId: String) {
        throw NullPointerException()
    }

    fun dismissBroadcast(broadcastId: String) {
        throw NullPointerException()
    }

    val playbackEvents: Observable<NoValue>
        get() = throw NullPointerException()
    val broadcastEvents: Observable<BroadcastEvent>?
        get() = broadcastEventSubject
    val broadcastId: Observable<String>
        get() = throw NullPointerException()
    val completionEvents: Observable<NoValue>
        get() = throw NullPointerException()
}
