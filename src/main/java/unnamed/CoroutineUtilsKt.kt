package unnamed

import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn
import kotlin.coroutines.jvm.internal.CoroutineStackFrame
import kotlinx.coroutines.TimeoutCancellationException

/**
 * Runs this block on the current thread within the context of [completion] and resumes
 * [completion] directly when the block does not suspend.
 */
internal fun <R, T> (suspend R.() -> T).startBlockUndispatched(
    receiver: R,
    completion: Continuation<T>
) {
    // The probe's continuation is resumed in place of completion, so a debug probe can watch it.
    val actualCompletion = probeCoroutineCreated(completion)
    val value = try {
        val context = completion.context
        // The completion's thread context is installed while the block runs here, and the finally
        // restores it even when the block throws.
        val oldValue = updateThreadContext(context, null)
        try {
            startCoroutineUninterceptedOrReturn(receiver, actualCompletion)
        } finally {
            restoreThreadContext(context, oldValue)
        }
    } catch (e: Throwable) {
        // A throw before the first suspension reaches the completion as a failure, not the caller.
        actualCompletion.resumeWith(Result.failure(e))
        return
    }
    // After suspending, the block resumes the completion itself, so resuming here would resume
    // twice.
    if (value !== COROUTINE_SUSPENDED) {
        @Suppress("UNCHECKED_CAST")
        actualCompletion.resumeWith(Result.success(value as T))
    }
}

/**
 * Runs [block] on the current thread as part of this scope coroutine and returns its final
 * state, or [COROUTINE_SUSPENDED] when it suspends or still waits for children.
 */
internal fun <T, R> ScopeCoroutine<T>.startBlockOrReturn(
    receiver: R,
    block: suspend R.() -> T
): Any? {
    val result = try {
        block.startCoroutineUninterceptedOrReturn(receiver, this)
    } catch (e: Throwable) {
        // A synchronous throw becomes an exceptional result so it takes the same completion path
        // as a value.
        CompletedExceptionally(e)
    }
    if (result === COROUTINE_SUSPENDED) {
        return COROUTINE_SUSPENDED
    }
    val state = makeCompletingOnce(result)
    // Children are still running, so the scope completes later and the caller must suspend.
    if (state === COMPLETING_WAITING_CHILDREN) {
        return COROUTINE_SUSPENDED
    }
    if (state is CompletedExceptionally) {
        val continuation = uCont
        throw if (RECOVER_STACK_TRACES && continuation is CoroutineStackFrame) {
            recoverFromStackFrame(state.cause, continuation)
        } else {
            state.cause
        }
    }
    return state.unboxState()
}

/**
 * Same as [startBlockOrReturn], but a timeout raised by this coroutine itself is not
 * rethrown; the block's own result is returned instead, unless that result is a failure.
 */
internal fun <T, R> ScopeCoroutine<T>.startBlockOrReturnIgnoringOwnTimeout(
    receiver: R,
    block: suspend R.() -> T
): Any? {
    val result = try {
        block.startCoroutineUninterceptedOrReturn(receiver, this)
    } catch (e: Throwable) {
        CompletedExceptionally(e)
    }
    if (result === COROUTINE_SUSPENDED) {
        return COROUTINE_SUSPENDED
    }
    val state = makeCompletingOnce(result)
    if (state === COMPLETING_WAITING_CHILDREN) {
        return COROUTINE_SUSPENDED
    }
    if (state is CompletedExceptionally) {
        val exception = state.cause
        // Only a timeout raised for this scope is swallowed; one from another coroutine is
        // rethrown.
        if (exception !is TimeoutCancellationException || exception.coroutine !== this) {
            val continuation = uCont
            throw if (RECOVER_STACK_TRACES && continuation is CoroutineStackFrame) {
                recoverFromStackFrame(exception, continuation)
            } else {
                exception
            }
        }
        // Even after its own timeout, a failure the block itself returned is still thrown.
        if (result is CompletedExceptionally) {
            val continuation = uCont
            throw if (RECOVER_STACK_TRACES && continuation is CoroutineStackFrame) {
                recoverFromStackFrame(result.cause, continuation)
            } else {
                result.cause
            }
        }
        return result
    }
    return state.unboxState()
}
