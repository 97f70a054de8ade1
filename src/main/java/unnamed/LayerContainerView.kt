package unnamed

import android.content.Context
import android.graphics.Canvas
import android.view.View
import android.view.ViewGroup

open class LayerContainerView(context: Context) : ViewGroup(context) {

    init {
        // Measured as 0x0, so children must not be clipped to these bounds or nothing they draw
        // would show.
        clipChildren = false
        setTag(R.id.view_node, true)
    }

    fun drawChildToCanvas(canvas: DrawCanvas, layer: View, drawingTime: Long) {
        super.drawChild(canvas.toNativeCanvas(), layer, drawingTime)
    }

    // Calls super.dispatchDraw only if at least one layer asks for it
    override fun dispatchDraw(canvas: Canvas) {
        var hasLayers = false
        for (i in 0 until childCount) {
            // Every child must be a ViewLayer; any other child type throws ClassCastException
            // here.
            val child = getChildAt(i) as ViewLayer
            if (child.s()) {
                hasLayers = true
                break
            }
        }
        if (hasLayers) {
            super.dispatchDraw(canvas)
        }
    }

    // The children are neither laid out nor measured by this view.
    override fun onLayout(changed: Boolean, left: Int, top: Int, right: Int, bottom: Int) {}

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        setMeasuredDimension(0, 0)
    }
}
