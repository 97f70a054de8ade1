/*
 * Turns clicks on a view and pushed view events into Rx streams tagged with this source's id.
 * observeState hooks the view's click listener and returns the click stream, emit feeds view
 * events in, and events merges the subjects, wrapping each item in an EmittedEvent with the id.
 */
package unnamed

import android.view.View
import io.reactivex.Observable
import io.reactivex.subjects.PublishSubject

open class ClickEventSource(private val view: View) : ConversationUpdatesSource {
    /**
     * Created once per instance, so every event from this source carries the same id.
     */
    private val id: EventSourceId = EventSourceId.create()
    private val clickSubject: PublishSubject<ClickEvent> = PublishSubject.create()
    private val longClickSubject: PublishSubject<Any> = PublishSubject.create()
    private val viewEventSubject: PublishSubject<ViewEvent> = PublishSubject.create()

    override fun eventSourceId() = id

    override fun observeState(): Observable<ClickEvent> {
        // Each call installs a new listener, replacing any earlier one; clicks reach clickSubject
        // only after observeState has been called.
        view.setOnClickListener {
            clickSubject.onNext(ClickEvent)
        }
        return clickSubject
    }

    override fun emit(t: ViewEvent) {
        viewEventSubject.onNext(t)
    }

    // The subjects carry unrelated event types, so the merged stream is only typed by cast.
    @Suppress("UNCHECKED_CAST")
    override fun events(): Observable<EmittedEvent<ViewEvent>> {
        return Observable.merge(
            clickSubject,
            longClickSubject,
            viewEventSubject
        ).map { event -> EmittedEvent(event, id) } as Observable<EmittedEvent<ViewEvent>>
    }
}
