/*
 * Turns QR and back clicks into Event values on a PublishSubject, so observers receive only events
 * emitted after they subscribe.
 */
package unnamed

import io.reactivex.subjects.PublishSubject

class QrScannerEvents {
    private val events: PublishSubject<Event> = PublishSubject.create()

    enum class Event {
        QrClicked,
        Back
    }

    fun onBackClicked() {
        events.onNext(Event.Back)
    }

    fun onQrClicked() {
        events.onNext(Event.QrClicked)
    }

    fun observeEvents(): io.reactivex.Observable<Event> = events
}
