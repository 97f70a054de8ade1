/*
 * Filters each LogEvent, passes it through every converter registry that has a handler for it, and
 * re-dispatches each non-null converted result through the shared log handler instance for the
 * same user.
 */
package unnamed

import com.twitter.util.user.UserIdentifier

class EventConverterSubscriber(
    private val filterManagerRegistry: EventFilterRegistry,
    private val registries: Set<EventConverterRegistry<*>>
) : AbstractLogHandler<LogEvent>(
    eventClass = LogEvent::class.java
) {

    override fun dispatchEvent(userIdentifier: UserIdentifier, event: LogEvent) {
        val filter = filterManagerRegistry.getHandler(event)
        // An event with no registered filter counts as accepted.
        if (filter != null && !filter.accept(event)) {
            return
        }

        val converters = registries.mapNotNull { it.getHandler(event) }
        // Having no converters is reported rather than thrown, and the event is dropped.
        if (converters.isEmpty()) {
            ErrorReporter.logException(
                IllegalStateException("No registered event converters found for $event")
            )
            return
        }

        converters.forEach { converter ->
            converter.convert(event)?.let { converted ->
                AbstractLogHandler.instance().dispatch(userIdentifier, converted)
            }
        }
    }
}
