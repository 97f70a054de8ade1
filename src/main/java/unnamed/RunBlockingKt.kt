package unnamed

@Throws(InterruptedException::class)
public fun <T> runBlocking(
    context: CoroutineContext,
    block: suspend CoroutineScope.() -> T
): T {
    // Captured before start so the coroutine knows which thread it blocks.
    val currentThread = Thread.currentThread()
    val contextInterceptor = context[ContinuationInterceptor]
    val newContext: CoroutineContext
    val eventLoop: EventLoop?
    if (contextInterceptor == null) {
        // No interceptor given: use this thread's event loop, creating it if needed.
        eventLoop = ThreadLocalEventLoop.eventLoop
        newContext = GlobalScope.newCoroutineContext(context + eventLoop)
    } else {
        // Reuse the interceptor when it is an event loop that accepts work from this context,
        // otherwise take the existing thread-local event loop, if any.
        eventLoop = (contextInterceptor as? EventLoop)?.takeIf { it.shouldBeProcessedFromContext() }
            ?: ThreadLocalEventLoop.currentOrNull()
        newContext = GlobalScope.newCoroutineContext(context)
    }
    val coroutine = BlockingEventLoopCoroutine<T>(newContext, currentThread, eventLoop)
    coroutine.start(CoroutineStart.DEFAULT, coroutine, block)
    // Blocks this thread until the coroutine completes and returns its result; an interrupt ends
    // the wait with InterruptedException.
    return coroutine.joinBlocking()
}
