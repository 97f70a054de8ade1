package unnamed

import kotlin.coroutines.Continuation
import kotlin.coroutines.EmptyCoroutineContext
import kotlin.coroutines.jvm.internal.BaseContinuationImpl
import kotlin.coroutines.jvm.internal.ContinuationImpl
import kotlin.coroutines.jvm.internal.RestrictedContinuationImpl
import kotlin.coroutines.jvm.internal.probeCoroutineCreated

//region Coroutines
/**
 * Creates the coroutine of this suspending function as a [Continuation] instance,
 * **without intercepting** it.
 *
 * @param[receiver] The receiver of the function.
 * @param[completion] The [Continuation] that receives the result of coroutine's execution.
 *
 * @return A [Continuation] instance which can be resumed.
 */
@Suppress("UNCHECKED_CAST")
fun <R, T> (suspend R.() -> T).uninterceptedCoroutine(receiver: R,
                                                       completion: Continuation<T>): Continuation<Unit> {
    // Debug probes may wrap completion here; the wrapped value is what every branch must use.
    val probeCompletion = probeCoroutineCreated(completion)
    // Compiled suspend lambdas extend BaseContinuationImpl and build their own coroutine via
    // create; other function objects need the hand-written state machine below.
    return if (this is BaseContinuationImpl) {
        create(receiver, probeCompletion)
    } else {
        val context = probeCompletion.context
        // An empty context gets a restricted continuation; otherwise ContinuationImpl carries the
        // context so that it can be intercepted.
        val continuation: Continuation<Any?> = if (context === EmptyCoroutineContext) {
            object : RestrictedContinuationImpl(probeCompletion as Continuation<Any?>) {
                private var label = 0

                override fun invokeSuspend(result: Result<Any?>): Any? =
                    when (label) {
                        // The first resume starts the function; getOrThrow rethrows a failure
                        // passed in before it started. The invoke may return COROUTINE_SUSPENDED.
                        0 -> {
                            label = 1
                            result.getOrThrow()
                            (this@uninterceptedCoroutine as Function2<R, Continuation<Any?>, Any?>).invoke(receiver, this)
                        }
                        // The function suspended and has now finished; its result is passed on to
                        // completion.
                        1 -> {
                            label = 2
                            result.getOrThrow()
                        }
                        else -> error("This coroutine had already completed")
                    }
            }
        } else {
            object : ContinuationImpl(probeCompletion as Continuation<Any?>, context) {
                private var label = 0

                override fun invokeSuspend(result: Result<Any?>): Any? =
                    when (label) {
                        0 -> {
                            label = 1
                            result.getOrThrow()
                            (this@uninterceptedCoroutine as Function2<R, Continuation<Any?>, Any?>).invoke(receiver, this)
                        }
                        1 -> {
                            label = 2
                            result.getOrThrow()
                        }
                        else -> error("This coroutine had already completed")
                    }
            }
        }
        continuation as Continuation<Unit>
    }
}

/**
 * @return The intercepted [Continuation] of this coroutine, or this instance when it cannot be intercepted.
 */
@Suppress("UNCHECKED_CAST")
fun <T> Continuation<T>.interceptedContinuation(): Continuation<T> =
        ((this as? ContinuationImpl)?.intercepted() ?: this) as Continuation<T>
//endregion
