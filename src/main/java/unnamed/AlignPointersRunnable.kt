/*
 * Runs once the tooltip is laid out. It measures the target, the tooltip and the pointer in window
 * coordinates, then shows either the top or the bottom pointer and shifts it sideways toward the
 * target's centre. The shift comes from TooltipPointers.clampOffset, bounded by the pointer
 * container's inner range.
 */
package unnamed

import android.view.View

class AlignPointersRunnable(private val container: View, private val target: View, private val pointers: TooltipPointers) : Runnable {

    override fun run() {
        // target position
        val tv = IntArray(2)
        target.getLocationInWindow(tv)
        val targetWidth = target.width
        val targetHeight = target.height
        // Each centre is the left or top edge plus half the size, e.g. a target at x 100 with
        // width 40 gives targetX 120.
        val targetX = tv[0] + targetWidth / 2
        val targetY = tv[1] + targetHeight / 2

        // tooltip position
        val containerParent = IntArray(2)
        pointers.container.getLocationInWindow(containerParent)
        val containerHeight = pointers.container.height
        val containerCenterY = containerParent[1] + containerHeight / 2

        // pointer position
        val pointerPosition = IntArray(2)
        // Only the top pointer is measured, and alignPointersToTarget has already reset its
        // translationX to 0. The bottom pointer's shift reuses this centre.
        pointers.topPointer.getLocationInWindow(pointerPosition)
        val pointerCenterX = pointerPosition[0] + pointers.topPointer.width / 2

        // valid range that pointer is valid to be drawn minX maxX
        val validRangeContainer = IntArray(2)
        pointers.pointerContainer.getLocationInWindow(validRangeContainer)
        // Both bounds are inset by half a pointer width, so a pointer centred on either bound
        // still fits inside the pointer container.
        val validRangeMinX = validRangeContainer[0] + pointers.topPointer.width / 2
        val validRangeMaxX = validRangeContainer[0] + pointers.pointerContainer.width - pointers.topPointer.width / 2

        // logic for visibility and positions of the pointer
        if (targetY < containerCenterY) {
            pointers.topPointer.visibility = View.VISIBLE
            pointers.bottomPointer.visibility = View.GONE
            pointers.topPointer.translationX = TooltipPointers.clampOffset(targetX, pointerCenterX, validRangeMinX, validRangeMaxX).toFloat()
        } else {
            pointers.topPointer.visibility = View.GONE
            pointers.bottomPointer.visibility = View.VISIBLE
            pointers.bottomPointer.translationX = TooltipPointers.clampOffset(targetX, pointerCenterX, validRangeMinX, validRangeMaxX).toFloat()
        }
    }
}
