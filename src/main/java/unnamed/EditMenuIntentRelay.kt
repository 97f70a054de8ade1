/*
 * A singleton that turns each outcome passed to accept into an item on the stream returned by
 * observeIntents.
 */
package unnamed

import io.reactivex.Observable
import io.reactivex.subjects.PublishSubject

object EditMenuIntentRelay : ValueSink<ListAction.Outcome>, EventSource<ListAction.Outcome> {

    /**
     * Because this is a PublishSubject, late subscribers miss outcomes sent before they
     * subscribed.
     */
    private val subject = PublishSubject.create<ListAction.Outcome>()

    override fun accept(t: ListAction.Outcome) {
        subject.onNext(t)
    }

    override fun observeIntents(): Observable<ListAction.Outcome> =
        subject

}
