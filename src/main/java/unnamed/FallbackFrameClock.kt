package unnamed

import androidx.compose.runtime.MonotonicFrameClock
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.withContext

/**
 * Frame clock that waits a fixed 16 ms and then hands [System.nanoTime] to the frame callback.
 */
internal object FallbackFrameClock : MonotonicFrameClock {

    override suspend fun <R> withFrameNanos(onFrame: (Long) -> R): R {
        return withContext(Dispatchers.Main) {
            // The frame time is read after a fixed 16 ms wait, about one 60 Hz frame.
            delay(16L)
            onFrame(System.nanoTime())
        }
    }
}
