package unnamed

import kotlin.coroutines.Continuation

/**
 * Replaces each SnapshotableState element with its snapshot() and keeps all other elements as they
 * are.
 */
private fun CoroutineContext.foldCoroutineContext(): CoroutineContext {
    // Fast path to return early if there are no snapshot elements.
    val hasPreservableElements = fold(false) { hasElements, element ->
        hasElements || element is SnapshotableState
    }

    // Returns the same context instance when nothing needs a snapshot.
    if (!hasPreservableElements) return this

    return fold<CoroutineContext>(EmptyCoroutineContext) { ctx, elem ->
        ctx + if (elem is SnapshotableState) elem.snapshot() else elem
    }
}

/**
 * Returns the name of the coroutine defined by [CoroutineContext] when debugging is enabled.
 */
internal fun CoroutineContext.getCoroutineName(): String? {
    if (!CoroutineDebugFlags.isDebugEnabled) return null
    val coroutineId = this[CoroutineId] ?: return null
    // A name of "loader" with id 7 gives "loader#7". Without a CoroutineName, the name part is
    // "coroutine".
    val coroutineName = this[CoroutineName]?.name ?: "coroutine"
    return "$coroutineName#${coroutineId.id}"
}

/**
 * Combines this scope's context with [context], adding a new [CoroutineId] in debug mode and the
 * default dispatcher when no interceptor is present.
 */
internal fun CoroutineScope.newCoroutineContext(context: CoroutineContext): CoroutineContext {
    // context is added last, so its elements override same-key elements from this scope.
    val combined = coroutineContext.foldCoroutineContext() + context
    val debugContext = if (CoroutineDebugFlags.isDebugEnabled) {
        // Ids come from one shared counter, so each coroutine created in debug mode gets a
        // distinct, increasing id.
        combined + CoroutineId(CoroutineDebugFlags.COROUTINE_ID.incrementAndGet())
    } else combined

    // Primary is added only when combined has no DispatchingContinuationInterceptor. The debug id
    // does not affect this check.
    return if (combined != Destinations.Primary && combined[DispatchingContinuationInterceptor] == null)
        debugContext + Destinations.Primary else debugContext
}

internal fun StackFrame.findCallerFrame(): UndispatchedCoroutine<*>? {
    var current: StackFrame? = this
    while (true) {
        if (current is CallerSentinel) return null
        // The walk starts from the caller, not this frame, and returns null at a sentinel or at
        // the end of the chain.
        current = current?.callerFrame ?: return null
        if (current is UndispatchedCoroutine<*>) return current
    }
}

internal fun Continuation<*>.updateThreadContext(
    context: CoroutineContext,
    oldValue: Any?,
): UndispatchedCoroutine<*>? {
    // Only stack frames can lead to an undispatched caller.
    if (this !is StackFrame) return null
    // Nothing to save unless the context carries the undispatched marker.
    context[UndispatchedContextMarker] ?: return null
    return findCallerFrame()?.also { it.saveUndispatchedContext(context, oldValue) }
}
