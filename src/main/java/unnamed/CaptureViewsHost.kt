/*
 * Provides default helpers that find the camera shutter button and ripple by id and inflate the
 * shutter layout into its container.
 */
package unnamed

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.twitter.camera.view.shutter.CameraShutterButton

interface CaptureViewsHost {
    fun findShutterButton(rootView: View): CameraShutterButton {
        return rootView.findViewById(R.id.camera_shutter_button)
    }

    fun inflateShutterView(parentCaptureView: View): View {
        // Inflates with no root and lets the container's addView below attach the view. Explicit
        // wrap-content params are passed because no parent supplies any at inflate time.
        val shutterParent = LayoutInflater.from(parentCaptureView.context).inflate(R.layout.camera_shutter_parent, null, false)
        val shutterLaout = parentCaptureView.findViewById<ViewGroup>(R.id.shutter_container)
        shutterLaout.addView(shutterParent, ViewGroup.LayoutParams(
            ViewGroup.LayoutParams.WRAP_CONTENT,
            ViewGroup.LayoutParams.WRAP_CONTENT
        ))

        return shutterParent
    }

    fun findShutterRipple(rootView: View): View {
        return rootView.findViewById(R.id.shutter_ripple)
    }
}
