/*
 * Pairs an optional WebRTC surface renderer with an optional texture view; mirroring acts only on
 * the renderer, and hiding acts only on the texture view.
 */
package unnamed

import android.view.TextureView
import android.view.View
import org.webrtc.SurfaceViewRenderer

/**
 * Video renderer can be either a [SurfaceViewRenderer] or a [TextureView].
 */
internal class HydraVideoTarget(val renderer: SurfaceViewRenderer?, private val textureView: TextureView?, private val shouldAspectFill: Boolean) {
    fun setMirror(mirror: Boolean){
        renderer?.setMirror(mirror)
    }

    fun hideTextureView() {
        textureView?.visibility = View.GONE
    }

    /**
     * Equality and the hash use only the renderer and the texture view; shouldAspectFill is
     * ignored, so targets that differ only in it are equal.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false

        other as HydraVideoTarget

        if (renderer != other.renderer) return false
        if (textureView != other.textureView) return false

        return true
    }

    override fun hashCode(): Int {
        var result = renderer?.hashCode() ?: 0
        result = 31 * result + (textureView?.hashCode() ?: 0)
        return result
    }
}
