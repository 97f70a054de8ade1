/*
 * Shows a trash-can target while a view is being dragged, tracks whether the pointer is over it,
 * and on release either removes the dragged view or hides the target. Callers feed each move event
 * to onDragMoved and then call onDragEnded once. The two calls share trashCanShown, isHovering and
 * the saved start scales. Entering the hover zone shrinks the dragged view to 30% of its scale and
 * enlarges the can to 120%, and leaving it restores both.
 */
package unnamed

import android.graphics.PorterDuff
import android.graphics.Rect
import android.view.MotionEvent
import android.view.View
import android.widget.ImageView
import androidx.core.content.ContextCompat

class ComposeTrashCanController(containerView: View) {
    private val trashCanView: ImageView = containerView.findViewById(R.id.compose_trash_can)
    /**
     * Set on the first move of a drag so the show animation runs once per drag; onDragEnded clears
     * it for the next drag.
     */
    private var trashCanShown = false
    private var isHovering = false
    /**
     * Scale of the dragged view, recorded when the pointer enters the can, so leaving the can
     * restores the size it had before shrinking.
     */
    private var startScaleX = 0f
    private var startScaleY = 0f

    /**
     * Compares the pointer's raw coordinates with the can's global visible rectangle, widened by
     * 30 pixels on every side; e.g. for a can spanning x 100 to 200, a touch at x 225 still counts
     * as over it.
     */
    private fun isTouchOverTrashCan(trashCanView: View, event: MotionEvent): Boolean {
        val trashCanRect = Rect()
        trashCanView.getGlobalVisibleRect(trashCanRect)

        val hitBufferPixels = 30
        val bufferedTrashCan = Rect(
            trashCanRect.left - hitBufferPixels,
            trashCanRect.top - hitBufferPixels,
            trashCanRect.right + hitBufferPixels,
            trashCanRect.bottom + hitBufferPixels
        )

        val isTouchOver =
            bufferedTrashCan.contains(event.rawX.toInt(), event.rawY.toInt())

        return isTouchOver
    }

    /**
     * When hide is true the view becomes GONE only in the end action, so it shrinks or settles
     * before it disappears.
     */
    private fun animateScale(view: View, x: Float, y: Float, hide: Boolean = false) {
        view.animate().scaleX(x).scaleY(y).withEndAction { if (hide) view.visibility = View.GONE }
            .setDuration(150)
    }

    /**
     * A release while hovering resets the can's colours, animates it back to 1x and hides it, then
     * hands the dragged view to removeView; any other release just animates the can out.
     */
    fun onDragEnded(view: View, removeView: (View) -> Unit) {
        if (isHovering) {
            isHovering = false
            trashCanView.setBackgroundResource(DrawableIds.drawableItemDefault)
            trashCanView.setColorFilter(ContextCompat.getColor(view.context, ColorIds.colorItemDefault), PorterDuff.Mode.SRC_IN)
            animateScale(trashCanView, 1f, 1f, true)
            removeView(view)
        } else {
            trashCanView.setVisibleAnimated(false, true)
        }

        trashCanShown = false
    }

    fun onDragMoved(view: View, event: MotionEvent) {
        // Shows the can lazily on the first move rather than when the drag starts.
        if (!trashCanShown) {
            trashCanShown = true
            trashCanView.setVisibleAnimated(true, true)
        }

        val isTouchOverTrashCan = isTouchOverTrashCan(trashCanView, event)

        if (isTouchOverTrashCan) {
            // Effects run only on the transition into hover, so later move events over the can do
            // not re-record startScale from the already shrunk view; e.g. a scale of 1.0 becomes
            // 0.3 once, not 0.09.
            if (!isHovering) {
                isHovering = true
                val context = view.context
                startScaleX = view.scaleX
                startScaleY = view.scaleY
                val scaleAmt = 0.3f

                animateScale(view, startScaleX * scaleAmt, startScaleY * scaleAmt)
                animateScale(trashCanView, 1.2f, 1.2f)
                trashCanView.setBackgroundResource(DrawableIds.drawableItemHover)

                val color = ContextCompat.getColor(context, ColorIds.colorItemHover)

                trashCanView.setColorFilter(color, PorterDuff.Mode.SRC_IN)
            }
        } else {
            // Leaving the can reverses the hover state: the dragged view returns to its saved
            // scale and the can returns to 1x with default colours.
            if (isHovering) {
                isHovering = false
                animateScale(view, startScaleX, startScaleY)
                animateScale(trashCanView, 1f, 1f)
                trashCanView.setBackgroundResource(DrawableIds.drawableItemDefault)
                val color = ContextCompat.getColor(view.context, ColorIds.colorItemDefault)

                trashCanView.setColorFilter(
                    color,
                    PorterDuff.Mode.SRC_IN
                )
            }
        }
    }

    companion object
}
