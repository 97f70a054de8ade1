/*
 * Publishes consumption-preview requests through a BehaviorSubject, so each new subscriber first
 * gets the latest request, wrapped in OnceValue, then every later one.
 */
package unnamed

import io.reactivex.subjects.BehaviorSubject

class ConsumptionPreviewSubject {
    private val subject = BehaviorSubject.create<OnceValue<ConsumptionPreviewArgs>>()

    val consumptionPreviews: io.reactivex.Observable<OnceValue<ConsumptionPreviewArgs>>
        get() = subject

    fun emitPreview(broadcastId: String, bypassPreview: Boolean, fromSpacesTab: Boolean, isEntity: Boolean) {
        subject.onNext(
                OnceValue(
                        ConsumptionPreviewArgs(broadcastId, bypassPreview, fromSpacesTab, isEntity)))
    }
}
