/*
 * Turns primary and secondary actions into Completed and Cancelled share events, delivered through
 * a PublishSubject to current subscribers only.
 */
package unnamed

import unnamed.PublishSubject

class ComposerEventRelay {

    private val events = PublishSubject.create<ShareEvent>()

    private fun emit(event: ShareEvent) = events.onNext(event)

    fun emitPrimaryAction() = emit(ShareEvent.ShareSheetOutcome.Completed)

    fun emitSecondaryAction() = emit(ShareEvent.ShareSheetOutcome.Cancelled)

    fun getEvents(): io.reactivex.Observable<ShareEvent> = events
}
