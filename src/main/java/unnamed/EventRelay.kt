package unnamed

/**
 * An in-process event relay that may be used to send and receive events.
 */
class EventRelay<T: Event>: ListRenderer<T> {

    /** An id that represents this relay instance */
    private val idGenerator = EventSourceId.create()

    /** Sending events to this subject routes to observers. */
    private val relaySubject: PublishSubject<T> = PublishSubject.create()

    /**
     * The same id lasts for the relay's lifetime and is stamped on every emitted notification.
     */
    override fun provideRenderer(): EventSourceId = idGenerator

    /** Sends new events to observers. */
    override fun accept(intent: T) {
        // A PublishSubject delivers only to current subscribers; late observers never see earlier
        // events.
        relaySubject.onNext(intent)
    }
    override fun observeEvents(): io.reactivex.Observable<Notification2<T>> = relaySubject.map { event ->
        wrapEvent(event)
    }

    /**
     * Wrap the event in a notification with this relay's id.
     */
    private fun wrapEvent(event: T): Notification2<T> = Notification2(event, idGenerator)
}
