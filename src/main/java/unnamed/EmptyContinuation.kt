/*
 * Supplies a continuation with an empty context that discards any value or exception it is resumed
 * with.
 */
package unnamed

import kotlin.coroutines.Continuation
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.EmptyCoroutineContext

private object EmptyContinuation : Continuation<Any?> {
    override val context: CoroutineContext = EmptyCoroutineContext

    override fun resumeWith(result: kotlin.Result<Any?>) {
        // do nothing
    }
}
