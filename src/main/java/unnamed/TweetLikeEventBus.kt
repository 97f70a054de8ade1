/*
 * Forwards every accepted like event, observeEvents call and provideRenderer call to one private
 * EventRelay, so all observers share that relay.
 */
package unnamed

class TweetLikeEventBus : ListRenderer<TweetLikeEvent> {
    private val relay: EventRelay<TweetLikeEvent> = EventRelay<TweetLikeEvent>()

    override fun accept(t: TweetLikeEvent) {
        relay.accept(t)
    }

    override fun observeEvents(): io.reactivex.Observable<Notification2<TweetLikeEvent>> {
        return relay.observeEvents()
    }

    override fun provideRenderer(): EventSourceId {
        return relay.provideRenderer()
    }
}
