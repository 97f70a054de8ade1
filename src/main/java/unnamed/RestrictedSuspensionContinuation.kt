/*
 * Base continuation for restricted-suspension coroutines, pinned to EmptyCoroutineContext.
 */
package unnamed

import kotlin.coroutines.Continuation
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.EmptyCoroutineContext

abstract class RestrictedSuspensionContinuation(
    completion: Continuation<Any?>?
) : kotlin.coroutines.jvm.internal.a(completion) {

    init {
        // Construction throws IllegalArgumentException when the completion carries any other
        // context. A null completion is allowed.
        require(completion == null || completion.context === EmptyCoroutineContext) {
            "Coroutines with restricted suspension must have EmptyCoroutineContext"
        }
    }

    override val context: CoroutineContext
        get() = EmptyCoroutineContext
}
