/*
 * Inflates the capture shutter layout and optionally overrides the bottom margin of its action
 * container. It wraps the result in a ShutterMeasureLayout, whose measure callback briefly makes
 * the action container and the instruction visible. The wrapper is added to the parent's
 * shutter_container, and the inner shutter view is returned.
 */
package unnamed

import android.app.Activity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

interface ShutterViewProvider {
    fun inflateShutterView(
        activity: Activity,
        parentCaptureView: View,
        customActionButtonMarginPx: Int?
    ): View {
        // With no parent and attachToRoot false, the inflated view is not attached here and joins
        // the hierarchy only through the wrapper added below.
        val shutterView = LayoutInflater.from(activity).inflate(
            R.layout.share_capture_shutter_view,
            null,
            false
        )
        val layGoodFacesButton = shutterView.findViewById<View>(R.id.generic_actions_container)
        val layGoodFacesInstruction = shutterView.findViewById<View>(R.id.lay_good_faces_instruction)

        // A null margin keeps the layout's own value; the cast assumes the container's params are
        // MarginLayoutParams and throws ClassCastException otherwise.
        customActionButtonMarginPx?.let {
            val params = layGoodFacesButton.layoutParams as ViewGroup.MarginLayoutParams
            params.bottomMargin = it
            // Params are reassigned so that the view picks up the changed margin on its next
            // layout.
            layGoodFacesButton.layoutParams = params
        }

        val badgeView = ShutterMeasureLayout(
            activity,
            shutterView
        ) { invokeMeasure ->
            val oldActionButtonVisibility = layGoodFacesButton.visibility
            val oldInstructionVisibility = layGoodFacesInstruction.visibility

            // Making both views visible during measuring means their space is counted even while
            // they are hidden or gone.
            layGoodFacesButton.visibility = View.VISIBLE
            layGoodFacesInstruction.visibility = View.VISIBLE

            invokeMeasure()

            // Restore original visibilities.
            layGoodFacesButton.visibility = oldActionButtonVisibility
            layGoodFacesInstruction.visibility = oldInstructionVisibility
        }

        parentCaptureView.findViewById<ViewGroup>(R.id.shutter_container).addView(
            badgeView,
            ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT
            )
        )
        // Callers get the inner view, not the wrapper that was added to the parent.
        return shutterView
    }
}
