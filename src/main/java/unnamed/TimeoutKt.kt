/*
 * Runs a suspending block under a time limit. withTimeout rejects non-positive limits at once.
 * Otherwise it wraps the caller's continuation in a TimeoutCoroutine, uses the context's delay
 * timer to schedule that coroutine's cancellation after timeMillis, attaches the returned handle
 * and runs the block in the coroutine's scope.
 */
package unnamed

import kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn
import kotlinx.coroutines.TimeoutCancellationException
import kotlinx.coroutines.Job

fun newTimeoutException(
    time: Long,
    coroutine: Job
): TimeoutCancellationException = TimeoutCancellationException("Timed out waiting for $time ms", coroutine)

private fun <U, T : U> startTimeoutCoroutine(
    coroutine: TimeoutCoroutine<U, in T>,
    block: suspend CoroutineScope.() -> T
): Any? {
    // schedule cancellation of this coroutine on time
    val cancellationHandle = DelayTimer.getDelay(coroutine.uCont.context)
        .invokeOnTimeout(coroutine.timeMillis, coroutine, coroutine.context)
    coroutine.attachHandle(cancellationHandle)
    return coroutine.executeInScopeCatchingTimeout(coroutine, block)
}

suspend fun <T> withTimeout(timeMillis: Long, block: suspend CoroutineScope.() -> T): T {
    // A zero or negative limit throws before any coroutine or timer is created, so for example
    // withTimeout(0) never starts the block.
    if (timeMillis <= 0L) throw TimeoutCancellationException("Timed out immediately")
    // The result is returned directly if the block completes without suspending; otherwise this
    // call suspends until the coroutine resumes uCont.
    return suspendCoroutineUninterceptedOrReturn { uCont ->
        val coroutine = TimeoutCoroutine(timeMillis, uCont)
        startTimeoutCoroutine(coroutine, block)
    }
}
