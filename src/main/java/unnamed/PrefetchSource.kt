package unnamed

/**
 * Says when a prefetch may start: the trigger emits once when it may.
 */
interface PrefetchSource {
    fun prefetchTrigger(): io.reactivex.Maybe<NoValue>
}
