package unnamed

import android.os.Looper

/**
 * Provides the Choreographer-based frame clock when a main looper exists, and the fallback frame clock otherwise.
 */
internal object MainLooperProvider : () -> FrameClockType {
    override fun invoke(): FrameClockType {
        // getMainLooper returns null when no main looper has been prepared in this process.
        if (Looper.getMainLooper() == null) {
            return FallbackFrameClock
        }
        return ChoreographerFrameClock
    }
}
