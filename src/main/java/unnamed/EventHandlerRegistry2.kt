/*
 * Looks up the EventFilter2 registered for an event's runtime class in a ClassMap and casts it
 * unchecked to the event's type.
 */
package unnamed

class EventHandlerRegistry2 constructor(registry: Map<Class<out Marker5>, EventFilter2<*>>) {
    private val handlers: ClassMap<Marker5, EventFilter2<*>> = ClassMap(registry)

    fun <E : Marker5> getHandler(event: E): EventFilter2<E> {

        return ObjectUtils.cast<EventFilter2<*>>(handlers.valueFor(event.javaClass)) as EventFilter2<E>
    }
}
