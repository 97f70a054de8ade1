/*
 * Hosts the views of other view hosts inside a frame padded on both sides by a button dimension
 * resource.
 */
package unnamed

import android.app.Activity
import android.widget.FrameLayout

class PaddedViewHost(activity: Activity) : ViewHost(ActivityViewDelegate.create(activity)) {
    private val container: FrameLayout
    val horizontalPadding = activity.resources.getDimensionPixelSize(ButtonResources.horizontal_padding)

    init {
        container = FrameLayout(activity).apply {
            setPadding(horizontalPadding, 0, horizontalPadding, 0)
        }
        setContentView(container)
    }

    /**
     * Detaches the view from its current parent first, since a view can have only one parent and
     * addView would reject it otherwise.
     */
    fun addHostedView(underlyingViewHost: ViewHost) {
        val view = underlyingViewHost.getViewDelegate().view
        ViewUtils.removeFromParent(view)
        container.addView(view)
    }
}
