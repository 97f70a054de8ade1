package unnamed

/**
 * @param clazz type of [MenuEvent] to filter on.
 * @return the events from [EventSource.onEvent] that are instances of [clazz].
 */
public fun <ME : MenuEvent> EventSource<MenuEvent>.eventsOfType(clazz: Class<ME>): io.reactivex.Observable<ME> =
    onEvent().ofType(clazz)
