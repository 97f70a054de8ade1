/*
 * Static helpers build and adapt EventStream instances over lifecycle events. observeCondition
 * wraps a stream in an anonymous EventStream whose events are filtered by a predicate. That
 * wrapper routes its other members back through these helpers, so filters nest freely. Each helper
 * reads the stream only through events().
 */
package unnamed

import io.reactivex.Completable
import io.reactivex.Observable

class LifecycleObservables<EVENT : LifecycleEvent> {

    companion object {
        @JvmStatic
        fun <EVENT : LifecycleEvent> observeCondition(
            eventStream: EventStream<EVENT>,
            condition: (EVENT) -> Boolean
        ): EventStream<EVENT> = object : EventStream<EVENT> {
            override fun observeEvent(observedEvent: LifecycleEvent): Observable<*> =
                observeNoValue(this, observedEvent)

            // Filters chain because the new wrapper's upstream is this wrapper, so an event must
            // pass both conditions.
            override fun filter(newCondition: (EVENT) -> Boolean): EventStream<EVENT> =
                observeCondition(this, newCondition)

            override fun getHost(): Completable = ignoreEvents(this)

            override fun events(): Observable<EVENT> =
                eventStream.events().filter { event -> condition(event) }

            override fun addListener(dispatcher: EventSource<*>) {
                bindDispatcher(this, dispatcher)
            }
        }

        @JvmStatic
        fun bindDispatcher(eventStream: EventStream<*>, dispatcher: EventSource<*>) {
            // DispatcherBindings.bind receives the stream's events(), so a filtered wrapper passes
            // on only the events that matched.
            DispatcherBindings.bind(eventStream.events(), dispatcher)
        }

        @JvmStatic
        fun ignoreEvents(eventStream: EventStream<*>): Completable =
            eventStream.events().ignoreElements()


        @JvmStatic
        fun observeNoValue(
            eventStream: EventStream<*>,
            observedEvent: LifecycleEvent
        ): Observable<*> = eventStream
            .events()
            .filter { event: LifecycleEvent ->
                EventStream.EventDefaults.matchesEvent(observedEvent, event)
            }
            .map { event -> EventStream.EventDefaults.emitUnit(event) }
    }
}
