/*
 * Suspends for the given milliseconds by asking the coroutine context's Delay to resume the
 * continuation. The Delay is the context's interceptor when that implements Delay, and
 * DefaultDelay otherwise.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
@file:OptIn(InternalCoroutinesApi::class)

package unnamed

import kotlin.coroutines.ContinuationInterceptor
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CancellableContinuation
import kotlinx.coroutines.DefaultDelay
import kotlinx.coroutines.Delay
import kotlinx.coroutines.InternalCoroutinesApi
import kotlinx.coroutines.suspendCancellableCoroutine

suspend fun delay(timeMillis: Long) {
  if (timeMillis <= 0L) return // don't delay
  // Zero or negative values return before suspending, so no cancellation check happens on that
  // path.
  return suspendCancellableCoroutine sc@ { cont: CancellableContinuation<Unit> ->
    // if timeMillis == Long.MAX_VALUE then just wait forever like awaitCancellation, don't schedule.
    if (timeMillis < Long.MAX_VALUE) {
      cont.context.delay.scheduleResumeAfterDelay(timeMillis, cont)
    }
  }
}

internal val CoroutineContext.delay: Delay
  get() = get(ContinuationInterceptor) as? Delay ?: DefaultDelay
