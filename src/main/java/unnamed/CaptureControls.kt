/*
 * The default method inflates the capture controls layout and wraps it in a TrayInsetsWrapper. It
 * adds that wrapper to the parent's capture_controls_container and returns the inflated
 * ConstraintLayout so callers can reach its children.
 */
package unnamed

import android.app.Activity
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import androidx.constraintlayout.widget.ConstraintLayout

interface CaptureControls {

    fun addCaptureControls(
        activity: Activity,
        parentCaptureView: View,
    ): ConstraintLayout {
        val captureControlsPlaceholder: FrameLayout =
            parentCaptureView.findViewById(R.id.capture_controls_container)
        // Inflated without a root, so its layout params come only from the addView below.
        val captureControls = LayoutInflater.from(activity).inflate(
            R.layout.capture_controls, null, false
        ) as ConstraintLayout
        val trayInsetsWrapper = TrayInsetsWrapper(
            activity,
            captureControls
        )
        // -1 and -2 are MATCH_PARENT width and WRAP_CONTENT height.
        captureControlsPlaceholder.addView(
            trayInsetsWrapper, FrameLayout.LayoutParams(-1, -2)
        )
        return captureControls
    }
}
