/*
 * Looks up the converter for an event's runtime class, passing it through
 * ObjectUtils.requireNonNull and an unchecked cast to the event's converter type.
 */
package unnamed

class EventHandlerRegistry3<L : ContentMarker3>(registry: Map<Class<out Marker5>, EventConverter<*, L>>) {
    private val handlers = ClassMap<Marker5, EventConverter<*, L>>(registry)

    fun <E : Marker5> getHandler(event: E): EventConverter<E, L> {

        return ObjectUtils.requireNonNull(handlers.valueFor(event.javaClass)) as EventConverter<E, L>
    }
}
