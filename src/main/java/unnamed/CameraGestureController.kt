/*
 * Drives a Filament Manipulator's grab gesture from one of two sources, chosen by setMode: a
 * looping animator (AUTO) or the view's position in its window as it scrolls (SCROLL). Each mode
 * change first stops both sources, then for any mode other than NONE begins a grab at (0, 0) and
 * starts the chosen source, which only ever sends grabUpdate calls afterwards. The mode field, the
 * lazily built animator and the single scroll listener are shared across switches, so the same
 * objects are reused and removed.
 */
package unnamed

import android.animation.ValueAnimator
import android.view.View
import android.view.ViewTreeObserver
import android.view.animation.LinearInterpolator
import com.google.android.filament.utils.Manipulator

class CameraGestureController
(private val view: View, private val cameraManipulator: Manipulator) {

    companion object {
        private const val AUTO_ROTATE_OFFSET_DP = 1
    }

    // Starts at NONE, so calling setMode(NONE) first does nothing.
    private var mode = RotationAnimationType.NONE

    // The 0..360 values are never read; each frame only serves as a tick. It runs 10 s per cycle
    // after a 300 ms delay and repeats until cancelled.
    private val rotationAnimator: ValueAnimator by lazy {
        ValueAnimator.ofInt(0, 360).apply {
            interpolator = LinearInterpolator()
            duration = 10000
            startDelay = 300
            repeatMode = ValueAnimator.RESTART
            repeatCount = ValueAnimator.INFINITE
        }
    }

    // A single lazy instance, so removeOnScrollChangedListener gets the same object that was
    // added.
    private val scrollListener: ViewTreeObserver.OnScrollChangedListener by lazy { ScrollOffsetTracker(this) }

    init {
        // The manipulator's mode is read and the orbit mode referenced, but neither is used
        cameraManipulator.mode
        Manipulator.Mode.ORBIT
    }

    fun setMode(value: RotationAnimationType) {
        // Must run before mode is assigned, because setModeInternal compares against the previous
        // mode to skip repeated values.
        setModeInternal(value)
        mode = value
    }

    private fun sendGrabUpdate(x: Int, y: Int) {
        cameraManipulator.grabUpdate(x, y)
    }

    private fun setModeInternal(newMode: RotationAnimationType) {
        if (newMode == mode) {
            return
        }

        // Both sources are stopped whatever the old mode was, so switching from AUTO to SCROLL
        // leaves no animator callback running.
        stopAutoRotate()
        stopScrollTracking()

        if (newMode != RotationAnimationType.NONE) {
            // The grab starts at the origin, so the updates that follow are positions measured
            // from (0, 0).
            cameraManipulator.grabBegin(0, 0, false)
        }
        when (newMode) {
            RotationAnimationType.SCROLL -> startScrollTracking()
            RotationAnimationType.AUTO -> startAutoRotate()
            else -> {
            }
        }
    }


    private fun startAutoRotate() {
        // Local to this start, so each AUTO start restarts from 0, but it is not reset when the
        // animator repeats: after 100 frames the grab is at (-100, 0) and it keeps growing.
        var x = 0
        rotationAnimator.addUpdateListener {
            x += AUTO_ROTATE_OFFSET_DP
            sendGrabUpdate(-x, 0)
        }

        rotationAnimator.start()
    }


    private fun startScrollTracking() {
        view.viewTreeObserver.addOnScrollChangedListener(scrollListener)
    }

    private fun stopAutoRotate() {
        // Each start adds a new listener, so without this, listeners would stack and the rotation
        // would speed up on every restart.
        rotationAnimator.removeAllUpdateListeners()
        rotationAnimator.cancel()
    }

    private fun stopScrollTracking() {
        view.viewTreeObserver.removeOnScrollChangedListener(scrollListener)
    }

    private class ScrollOffsetTracker(
        private val controller: CameraGestureController
    ) : ViewTreeObserver.OnScrollChangedListener {
        companion object {
            private const val REFERENCE_HEIGHT_DP = 5
        }

        /**
         * -1 means no baseline yet. The first callback stores the current window y, so its offset
         * is 0; the baseline is never moved after that, even across mode switches.
         */
        private var lastScrollY: Int = -1
        private val locationBuffer = IntArray(2)

        override fun onScrollChanged() {
            controller.view.getLocationInWindow(locationBuffer)
            if (lastScrollY == -1) {
                lastScrollY = locationBuffer[1]
            }
            // Truncating integer division: a baseline of 400 and a current y of 350 give (350 -
            // 400) / 5 = -10, and -7 / 5 gives -1.
            val offset = (locationBuffer[1] - lastScrollY) / REFERENCE_HEIGHT_DP
            controller.sendGrabUpdate(offset, 0)
        }
    }
}
