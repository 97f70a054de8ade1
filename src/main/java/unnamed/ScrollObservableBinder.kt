package unnamed

/**
 * Binds the list scroll events to the home scroll observable.
 */
class ScrollObservableBinder(
    listScrollObservable: EventSource<ScrollEvent2?>,
    homeScrollObservable: ListScrollEventRelay
) {
    /**
     * The binding starts at construction, and the result of bindDispatcher is not retained.
     */
    init {
        bindDispatcher(listScrollObservable.observe(), homeScrollObservable)
    }
}
