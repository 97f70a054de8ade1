/*
 * By default, exposes the shared ListEventBus object and returns it as a FollowAction sink or
 * source.
 */
package unnamed

interface EventBroadcastProvider {
    val eventBroadcaster: ListEventBus get() = ListEventBus
    fun asFlowable(eventBroadcaster: ListEventBus): ValueSink<FollowAction> = eventBroadcaster
    fun asObservable(eventBroadcaster: ListEventBus): EventSource<FollowAction> = eventBroadcaster
}
