/*
 * Runs a coroutine whose calling thread blocks until it finishes, draining an optional event loop
 * while it waits. joinBlocking runs on the blocked thread, processing events and parking for the
 * delay the loop returns, while onCompletionUnpark wakes that thread when completion happens on
 * another thread. An interrupt cancels the coroutine and is rethrown to the caller.
 */
package unnamed

import java.util.concurrent.locks.LockSupport

private class BlockingEventLoopCoroutine<T>(
    parentContext: CoroutineContext,
    private val blockedThread: Thread,
    private val eventLoop: EventLoop?
) : AbstractCoroutine<T>(parentContext, true, true) {
    override val isBlockingAllowed: Boolean
        get() = true

    fun joinBlocking(): T {
        // Looks up the time source; the result is not needed here
        currentTimeSource()
        try {
            eventLoop?.incrementUseCount()
            try {
                while (true) {
                    if (Thread.interrupted()) {
                        val interruptedException = InterruptedException()
                        cancelCoroutine(interruptedException)
                        throw interruptedException
                    }
                    // With no event loop the thread parks for Long.MAX_VALUE nanoseconds and
                    // relies on onCompletionUnpark to wake it.
                    val parkNanos = eventLoop?.processNextEvent() ?: Long.MAX_VALUE
                    if (isCompleted) {
                        break
                    }
                    currentTimeSource()
                    LockSupport.parkNanos(this@BlockingEventLoopCoroutine, parkNanos)
                }
            } finally {
                eventLoop?.decrementUseCount()
            }
        } finally {
            currentTimeSource()
        }
        // A failed completion rethrows its cause here instead of returning a value.
        val result = unboxState(state)
        val completedExceptionally = result as? CompletedExceptionally
        if (completedExceptionally == null) {
            return result as T
        }

        throw completedExceptionally.cause
    }

    /**
     * Skips the unpark when completion runs on the blocked thread itself, because that thread is
     * not parked at this point.
     */
    override fun onCompletionUnpark(state: Any?) {
        if (Thread.currentThread() != blockedThread) {
            currentTimeSource()
            LockSupport.unpark(blockedThread)
        }
    }
}
