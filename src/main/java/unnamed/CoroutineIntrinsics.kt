/*
 * Exposes three coroutine helpers as JVM static methods, each forwarding its arguments unchanged
 * to CoroutineUtils or CoroutineSuspension, so Java callers can reach them without going through
 * Companion.
 */
package unnamed

import kotlin.coroutines.Continuation

/**
 * Static entry points for creating, intercepting and suspending coroutines.
 */
class CoroutineIntrinsics : CoroutineSuspension() {

    companion object {

        @JvmStatic
        fun createUninterceptedCoroutine(
            block: BinaryFunction2,
            value: Any?,
            completion: Continuation
        ): Continuation {
            return CoroutineUtils.createUninterceptedCoroutine(block, value, completion)
        }

        @JvmStatic
        fun interceptedContinuation(continuation: Continuation):
         Continuation {
            return CoroutineUtils.interceptedContinuation(continuation)
        }

        @JvmStatic
        fun getCoroutineSuspended(): Any {
            return CoroutineSuspension.getCOROUTINE_SUSPENDED()
        }
    }
}
