package unnamed

/**
 * Emits only the events of the given type.
 */
fun <EVENT : ScrollEvent2> EventSource<ScrollEvent2>.onEventOfType(eventType: Class<EVENT>): io.reactivex.Observable<EVENT> {
    // ofType filters and casts, so events of other types are dropped.
    return onEvent().ofType(eventType)
}
