/*
 * Keeps at most one GLRenderView in the container. It starts from any existing child with the
 * render id, and creates, adds or removes that view on demand.
 */
package unnamed

import android.view.ViewGroup
import tv.periscope.android.graphics.GLRenderView

class GlRenderViewHolder(private val container: ViewGroup) {

    private var glRenderView: GLRenderView? =
        container.findViewById(tv.periscope.android.lib.webrtc.R.id.render)

    fun removeRenderView() {
        glRenderView?.run {
            container.removeView(this)
            glRenderView = null
        }
    }

    fun getOrCreateRenderView(): GLRenderView {
        // A new view goes in at index 0, behind the container's other children, and fills the
        // parent.
        return glRenderView ?: GLRenderView(container.context).apply {
            glRenderView = this
            soundEffectsEnabled = false
            container.addView(
                this,
                0,
                ViewGroup.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.MATCH_PARENT
                )
            )
        }
    }
}
