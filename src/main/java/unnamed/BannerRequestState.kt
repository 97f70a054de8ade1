/*
 * Holds banner state in two BehaviorSubjects, each replaying its latest value to new subscribers:
 * visibility starts false and the pending request starts at NONE. The setters push new values, and
 * pendingRequest reads the current one.
 */
package unnamed

import io.reactivex.subjects.BehaviorSubject
import unnamed.MediaAction as PendingBannerRequest
import io.reactivex.Observable

class BannerRequestState {

    private val visibilitySubject = BehaviorSubject.createDefault(false)
    private val visibility: Observable<Boolean> = visibilitySubject
    private val requestSubject = BehaviorSubject.createDefault(PendingBannerRequest.NONE)
    private val request: Observable<PendingBannerRequest> = requestSubject

    val hasPendingRequest: Boolean
        get() = pendingRequest !== PendingBannerRequest.NONE

    val pendingRequest: PendingBannerRequest
        get() = requestSubject.value ?: PendingBannerRequest.NONE

    val requestObservable: Observable<PendingBannerRequest>
        get() = request

    /**
     * This is a plain field with no subject behind it, so changes to it are never emitted.
     */
    var banner: EditableImage? = null

    val visibilityObservable: Observable<Boolean>
        get() = visibility

    fun setPendingRequest(action: PendingBannerRequest) {
        requestSubject.onNext(action)
    }

    fun setVisible(isVisible: Boolean) {
        visibilitySubject.onNext(isVisible)
    }
}
