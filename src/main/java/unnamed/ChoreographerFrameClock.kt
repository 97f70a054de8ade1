/*
 * Implements a frame clock on the main thread's Choreographer. Each withFrameNanos call suspends,
 * posts a one-shot frame callback and resumes with the result of onFrame on the next frame. The
 * callback and the continuation are tied together by FrameCallbackResumer.
 */
package unnamed

import androidx.compose.runtime.MonotonicFrameClock as FrameClock
import android.view.Choreographer
import kotlinx.coroutines.CancellableContinuation
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.suspendCancellableCoroutine

private object ChoreographerFrameClock : FrameClock {
    // Choreographer instances are per thread, so fetch the main thread's one.
    private val choreographer = runBlocking(Dispatchers.Main.immediate) {
        Choreographer.getInstance()
    }

    override suspend fun <R> withFrameNanos(onFrame: (Long) -> R): R =
        suspendCancellableCoroutine { co ->
            val callback = FrameCallbackResumer(co, onFrame)
            choreographer.postFrameCallback(callback)

            // Removing the callback on cancellation stops onFrame from running for a caller that
            // has already been canceled.
            co.invokeOnCancellation { choreographer.removeFrameCallback(callback) }
        }

    private class FrameCallbackResumer<R>(
        private val continuation: CancellableContinuation<R>,
        private val onFrame: (Long) -> R
    ) : Choreographer.FrameCallback {
        override fun doFrame(frameTimeNanos: Long) {
            // runCatching passes any exception thrown by onFrame on to the suspended caller
            // instead of throwing it inside the Choreographer.
            continuation.resumeWith(runCatching { onFrame.invoke(frameTimeNanos) })
        }
    }
}
