/*
 * A Callback5 whose bindEventSource ignores the given source entirely.
 */
package unnamed

class EventSubscriber<E : Event> : Callback5<E> {

    override fun bindEventSource(eventSource: ListRenderer<E>) {
        // Nothing to bind
    }
}
