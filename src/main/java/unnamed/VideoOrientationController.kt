/*
 * Keeps a WebRTC SurfaceViewRenderer's scaling and vertical offset matched to the incoming frame
 * size and the requested orientation. A frame listener that re-adds itself records the frame size.
 * A size change, or setting cropToFill or orientation, posts applyLayout to mainHandler. release
 * drops the renderer and clears pending posts, after which renderer calls become no-ops.
 */
package unnamed

import android.content.res.Configuration
import android.os.Handler
import android.os.Looper
import android.view.View
import org.webrtc.RendererCommon
import org.webrtc.SurfaceViewRenderer

class VideoOrientationController @JvmOverloads constructor(
    surfaceRenderer: SurfaceViewRenderer,
    private val mainSurfaceContainer: View,
    private val mainHandler: Handler = Handler(Looper.getMainLooper())
) {

    private var surfaceRenderer: SurfaceViewRenderer? = surfaceRenderer
    private var frameHeight = 0
    private var frameWidth = 0

    var cropToFill = false
        set(value) {
            field = value
            scheduleLayoutUpdate()
        }

    var orientation: Orientation = Orientation.PORTRAIT
        set(value) {
            field = value
            scheduleLayoutUpdate()
        }

    init {
        this.surfaceRenderer?.setEnableHardwareScaler(true)
    }

    fun startFrameListening() {
        attachFrameListener()
    }

    fun release() {
        surfaceRenderer = null
        mainHandler.removeCallbacksAndMessages(null)
    }

    private fun attachFrameListener() {
        // A frame listener fires only once, so it is added again after each frame
        surfaceRenderer?.addFrameListener({
            if (frameWidth != it.width || frameHeight != it.height) {
                frameWidth = it.width
                frameHeight = it.height
                scheduleLayoutUpdate()
            }
            attachFrameListener()
        }, 1F)
    }

    private fun scheduleLayoutUpdate() {
        // A zero size means no frame has arrived yet, so nothing is posted. Settings made before
        // then take effect when the first frame's size is recorded.
        if (frameWidth != 0 && frameHeight != 0) {
            mainHandler.post { applyLayout() }
        }
    }

    /**
     * A square frame counts as LANDSCAPE.
     */
    private fun computeOrientation(): Orientation = if (frameWidth < frameHeight) Orientation.PORTRAIT else Orientation.LANDSCAPE

    private fun applyLayout() {
        // Reset first so an offset from an earlier pass does not linger once it no longer applies.
        surfaceRenderer?.translationY = 0f

        // Crop-to-fill always fills. Otherwise a frame whose orientation differs from the
        // requested one is fitted, and a matching one fills.
        if (cropToFill) {
            surfaceRenderer?.setScalingType(RendererCommon.ScalingType.SCALE_ASPECT_FILL)
        } else {
            if (computeOrientation() != orientation) {
                surfaceRenderer?.setScalingType(RendererCommon.ScalingType.SCALE_ASPECT_FIT)
            } else {
                surfaceRenderer?.setScalingType(RendererCommon.ScalingType.SCALE_ASPECT_FILL)
            }

            // A landscape frame in a portrait layout is lifted by 15% of the container's larger
            // measured side, e.g. a 1080x1920 container gives -288.
            if (orientation == Orientation.PORTRAIT && computeOrientation() == Orientation.LANDSCAPE) {
                surfaceRenderer?.translationY =
                    -0.15f * Math.max(mainSurfaceContainer.measuredHeight, mainSurfaceContainer.measuredWidth)
            }
        }
    }

    enum class Orientation {
        PORTRAIT, LANDSCAPE;

        companion object {
            @JvmStatic
            fun fromConfigurationOrientation(configurationOrientation: Int): Orientation =
                if (configurationOrientation == Configuration.ORIENTATION_LANDSCAPE) LANDSCAPE else PORTRAIT
        }
    }

    companion object
}
