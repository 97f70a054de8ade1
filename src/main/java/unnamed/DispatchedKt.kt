package unnamed

import kotlin.coroutines.Continuation

internal fun <T> DispatchedTask<T>.dispatch(mode: Int) {
    if (assertionsEnabled && mode == -1) throw AssertionError() // invalid mode value for this method
    val delegate = this.delegate
    val undispatched = mode == 4 // undispatched mode
    // The task dispatches itself as a Runnable with its own resumeMode. It does so only when the
    // requested mode agrees on cancellability.
    if (!undispatched && delegate is DispatchedContinuation<*> && mode.isCancellableMode == resumeMode.isCancellableMode) {
        // dispatch directly using this instance's Runnable implementation
        val dispatcher = delegate.dispatcher
        val context = delegate.context
        if (dispatcher.isDispatchNeeded(context)) {
            dispatcher.dispatch(context, this)
        } else {
            // No dispatch is needed, so the task runs on this thread through the unconfined event
            // loop.
            executeUnconfined()
        }
    } else {
        // delegate is coming from 3rd-party interceptor implementation (and does not support cancellation)
        // or undispatched mode was requested
        resumeWithContext(delegate, undispatched)
    }
}

// cancellable or cancellable-reusable mode
internal val Int.isCancellableMode get() = this == 1 || this == 2

// cancellable-reusable mode
internal val Int.isReusableMode get() = this == 2

internal fun <T> DispatchedTask<T>.resumeWithContext(delegate: Continuation<T>, undispatched: Boolean) {
    // This resume is never cancellable. The result is always delivered to delegate continuation.
    val state = takeState()
    val exception = getExceptionalResult(state)
    // This cast is unchecked. The success state is trusted to hold a T.
    val result = if (exception != null) Result.failure(exception) else Result.success(getSuccessfulResult<T>(state) as T)
    if (undispatched) {
        val dispatchedContinuation = delegate as DispatchedContinuation<T>
        val continuation = dispatchedContinuation.continuation
        val countOrElement = dispatchedContinuation.countOrElement
        // resume inside the continuation's own thread context
        val context = continuation.context
        // oldValue must be restored in the finally block so this thread's context elements don't
        // leak past the resume.
        val oldValue = updateThreadContext(context, countOrElement)
        // NO_THREAD_ELEMENTS means nothing was installed, so no undispatched completion is
        // tracked.
        val undispatchedCompletion = if (oldValue !== NO_THREAD_ELEMENTS) {
            continuation.updateUndispatchedCompletion(context, oldValue)
        } else {
            null
        }
        try {
            dispatchedContinuation.continuation.resumeWith(result)
        } finally {
            // The old context is not restored here when a tracked completion reports that it must
            // not be cleared yet.
            if (undispatchedCompletion == null || undispatchedCompletion.clearThreadContext()) {
                restoreThreadContext(context, oldValue)
            }
        }
    } else {
        delegate.resumeWith(result)
    }
}

private fun DispatchedTask<*>.executeUnconfined() {
    val eventLoop = ThreadLocalEventLoop.eventLoop
    // Events are queued instead of resumed recursively, which keeps nested unconfined resumes from
    // growing the stack.
    if (eventLoop.isUnconfinedLoopActive) { // When unconfined loop is active -- dispatch continuation for execution
        eventLoop.dispatchUnconfined(this)
    } else { // Otherwise, run unconfined loop
        eventLoop.incrementUseCount(unconfined = true)
        try {
            resumeWithContext(delegate, true)
            // Drains events queued while the first resume ran.
            while (eventLoop.processUnconfinedEvent()) { }
        } catch (e: Throwable) {
            // Any throwable goes to handleFatalException instead of propagating to the caller.
            handleFatalException(e, null)
        } finally {
            // Balances the increment on every path, including failures.
            eventLoop.decrementUseCount(unconfined = true)
        }
    }
}
