/*
 * Wraps a frame clock so that frame requests wait while a gate is closed. pause closes the gate
 * and resume opens it. Requests waiting at the gate then go on to the wrapped clock.
 */
package unnamed

import androidx.compose.runtime.MonotonicFrameClock

/**
 * A [MonotonicFrameClock] decorator that can be paused and resumed.
 */
internal class PausableFrameClock(
    private val frameClock: MonotonicFrameClock,
) : MonotonicFrameClock {

    private val pauseControl = PauseGate()

    fun pause() {
        pauseControl.close()
    }

    override suspend fun <R> withFrameNanos(onFrame: (frameTimeNanos: Long) -> R): R {
        // Suspends until resume opens the gate; when the gate is already open the call goes
        // straight through.
        pauseControl.awaitOpen()
        return frameClock.withFrameNanos(onFrame)
    }

    fun resume() {
        pauseControl.open()
    }
}
