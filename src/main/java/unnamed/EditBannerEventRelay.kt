/*
 * Forwards each accepted edit-banner event to whoever is subscribed at that moment, through a
 * PublishSubject, so events sent before a subscription are never replayed.
 */
package unnamed

import io.reactivex.subjects.PublishSubject

/**
 * Relays edit banner events to its observers.
 */
class EditBannerEventRelay : EventSource<EditBannerEventRelay.EditBannerEvent>, ValueSink<EditBannerEventRelay.EditBannerEvent> {

    private val eventRelay = PublishSubject.create<EditBannerEvent>()

    override fun accept(event: EditBannerEvent) {
        eventRelay.onNext(event)
    }

    /**
     * Hands out the subject itself, typed as a plain Observable.
     */
    override fun observeEvents(): io.reactivex.Observable<EditBannerEvent> = eventRelay

    /**
     * Cancel and dismiss carry no data, while the media and crop events carry the chosen
     * attachment.
     */
    sealed class EditBannerEvent {
        object Cancelled : EditBannerEvent()
        object Dismissed : EditBannerEvent()
        data class OnMediaSelected(val mediaAttachment: MediaAttachment3) : EditBannerEvent()
        data class OnAttachmentCropped(val attachment: EditableImage) : EditBannerEvent()
    }
}
