/*
 * Suspends the caller until the next Choreographer frame, then runs onFrame with the frame time in
 * nanoseconds and resumes with its result, or with the exception it threw. If the coroutine's
 * dispatcher is a UiThreadDispatcher bound to this same Choreographer, the callback is posted
 * through that dispatcher. Otherwise it is posted to the Choreographer directly. On cancellation,
 * the callback is removed through the same path it was posted on.
 */
package unnamed

import android.view.Choreographer
import kotlin.coroutines.ContinuationInterceptor
import kotlin.coroutines.coroutineContext
import kotlinx.coroutines.suspendCancellableCoroutine

class ChoreographerFrameDispatcher(
    private val choreographer: Choreographer
) : FrameClock {
    /**
     * Returns the [Choreographer] associated with this [ChoreographerFrameDispatcher].
     */
    fun getChoreographer(): Choreographer {
        return choreographer
    }

    override suspend fun <R> withFrameNanos(onFrame: (Long) -> R): R {
        // This is null when the context has no interceptor or the interceptor is some other type.
        val dispatcher = coroutineContext[ContinuationInterceptor] as? UiThreadDispatcher
        return suspendCancellableCoroutine { continuation ->
            val callback = object : Choreographer.FrameCallback {
                override fun doFrame(frameTimeNanos: Long) {
                    // runCatching turns an exception thrown by onFrame into a failure result, so
                    // the exception is rethrown in the suspended caller.
                    continuation.resumeWith(kotlin.runCatching { onFrame(frameTimeNanos) })
                }
            }

            // The dispatcher is used only when it drives the same Choreographer.
            if (dispatcher != null && dispatcher.choreographer == getChoreographer()) {
                dispatcher.postFrameCallback(callback)
                continuation.invokeOnCancellation { dispatcher.removeFrameCallback(callback) }
            } else {
                getChoreographer().postFrameCallback(callback)
                continuation.invokeOnCancellation { getChoreographer().removeFrameCallback(callback) }
            }
        }
    }
}
