package unnamed

import kotlin.coroutines.Continuation

public fun Continuation<*>.invokeOnCancellation(handle: Disposable2): Unit = cancel(DisposingCancelHandler(handle))

// Mode 1 for a plain delegate; a dispatching delegate reuses its claimed task if it can be reset, else gets mode 2
internal fun <T> getOrCreatePromise(delegate: SuspendedContinuation<T>): CancellableTask<T> {
    if (delegate !is DispatchingContinuation<T>) return CancellableTask(delegate, 1)
    // takeIf turns a failed tryReuse into null, so the elvis falls through to a fresh task.
    return delegate.claimReusable()?.takeIf { it.tryReuse() } ?: CancellableTask(delegate, 2)
}

internal fun Continuation<*>.disposeOnCompletion(node: kotlinx.coroutines.internal.b): Unit = cancel(NodeRemovingCancelHandler(node))
