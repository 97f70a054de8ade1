package unnamed

import kotlin.coroutines.Continuation
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.Job

/**
 * Starts [block] as a new coroutine in this scope, using [context] on top of the scope's context
 * and the given [start] mode, and returns a reference to it.
 *
 * @param context context added to the scope's context. The default value is [EmptyContext].
 * @param start start mode. The default value is [StartMode.DEFAULT].
 * @param block the code run by the new coroutine.
 */
fun uq7.launchCoroutine(
    context: CoroutineContext = EmptyContext,
    start: StartMode = StartMode.DEFAULT,
    block: BinaryFunction2<in uq7, in Continuation<in UnitValue>, out Any>
): Job {
    val newContext = ScopeContexts.combine(this, context)
    // Deferred start modes get a coroutine that waits to be started; every other mode uses
    // ErrorHandlingScope.
    val coroutine = if (start.isDeferred()) DeferredStartCoroutine(
        newContext,
        block
    ) else ErrorHandlingScope(newContext, true)
    // The coroutine is both the receiver and the completion passed to block.
    coroutine.startWith(start, coroutine, block)
    return coroutine
}

/**
 * Runs [block] with the caller's context combined with [context] and returns its result,
 * or the suspension marker when the block suspends.
 *
 * @param context context added to the caller's context.
 * @param block the block to run.
 * @param completion the caller's continuation.
 */
fun <T> runWithContext(
    context: CoroutineContext,
    block: BinaryFunction2<in uq7, in Continuation<in T>, out Any?>,
    completion: Continuation<in T>
): Any? {
    val oldContext = completion.context
    val newContext = oldContext + context
    // Checked once, before any branch runs the block.
    ContextChecks.checkActive(newContext)
    val result: Any?
    if (newContext === oldContext) {
        // unchanged context: run the block in place
        val coroutine = SameContextCoroutine<T>(newContext, completion)
        result = InPlaceStart.run(coroutine, coroutine, block)
    } else {
        val key = ContextInterceptor.key
        if (newContext.get(key) == oldContext.get(key)) {
            // same interceptor: run in place with the new context's thread state applied
            val coroutine = hh60<T>(newContext, completion)
            // Thread-context state is installed for the block and restored in finally, even when
            // the block throws.
            val state = ThreadContexts.update(newContext, null)
            result = try {
                InPlaceStart.run(coroutine, coroutine, block)
            } finally {
                ThreadContexts.restore(newContext, state)
            }
        } else {
            val coroutine = SwitchedContextCoroutine<T>(newContext, completion)
            // Different interceptor, so the block is dispatched and the result may be the
            // suspension marker until it finishes.
            CancellableStart.start(block, coroutine, coroutine, null, 4, null)
            result = coroutine.getResultOrSuspend()
        }
    }
    // The probe runs only when the block suspended, not when it returned a value directly.
    if (result === Suspension.marker()) {
        SuspendProbes.onSuspended(completion)
    }
    return result
}
