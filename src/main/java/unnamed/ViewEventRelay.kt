package unnamed

import io.reactivex.subjects.PublishSubject

/**
 * Relays accepted view events through a PublishSubject and emits each one wrapped with this
 * relay's source id, created once per instance. It reports no state: observeState completes at
 * once without items, and provideRenderer returns that same id.
 */
class ViewEventRelay : ConversationUpdatesSource {

    private val id = EventSourceId.create()
    private val relaySubject = PublishSubject.create<ViewEvent>()

    private fun wrapWithId(relay: ViewEventRelay, event: ViewEvent): EmittedEvent<ViewEvent>
    {
        return EmittedEvent<ViewEvent>(event, relay.id)
    }
    override fun observeState(): io.reactivex.Observable<EmptyPlaceholder8>
    {
        return io.reactivex.Observable.empty()
    }

    override fun provideRenderer(): EventSourceId
    {
        return id
    }

    override fun accept(event: ViewEvent)
    {
        relaySubject.onNext(event)
    }

    override fun observeEvents(): io.reactivex.Observable<EmittedEvent<ViewEvent>>
    {
        return relaySubject.map { event -> wrapWithId(this, event) }
    }
}
