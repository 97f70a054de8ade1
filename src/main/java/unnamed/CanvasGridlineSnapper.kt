/*
 * Shows and hides six alignment guides inside a container as a dragged view comes near them, and
 * applies drag deltas to the view's translation. A GridlineSnapper is built with callbacks into
 * this class: one check per guide, plus adjustTranslation for moving the view. The public
 * handleDrag, updateAlpha, startSnapping and stopSnapping methods only forward to that snapper.
 * Each check compares one edge or centre of the view with a target position, allowing a pixel
 * threshold either side. A per-guide active flag means the fade animation runs only when a guide's
 * state flips, and adjustTranslation publishes a MOVED event on the shared subject.
 */
package unnamed

import android.view.View
import io.reactivex.subjects.PublishSubject

class CanvasGridlineSnapper(
    private val containerView: View,
    private val mediaCanvasTouchEventSubject: PublishSubject<StatusInfo>,
) {
    companion object {
        /**
         * Distance in dp within which a view edge or centre counts as aligned with a guide; it is
         * converted to pixels once, in threshold.
         */
        const val SNAP_THRESHOLD_DP = 15
    }

    /**
     * The six guides are looked up in containerView at construction, so the layout with these ids
     * must already be inflated; the bounds of the outer four guides are the targets for the edge
     * checks.
     */
    private val centerHorizontalGridline: View = containerView.findViewById<View>(R.id.center_horizontal_gridline)
    private val centerVerticalGridline: View = containerView.findViewById<View>(R.id.center_vertical_gridline)
    private val leftVerticalGridline: View = containerView.findViewById<View>(R.id.left_vertical_gridline)
    private val rightVerticalGridline: View = containerView.findViewById<View>(R.id.right_vertical_gridline)
    private val topHorizontalGridline: View = containerView.findViewById<View>(R.id.top_horizontal_gridline)
    private val bottomHorizontalGridline: View = containerView.findViewById<View>(R.id.bottom_horizontal_gridline)

    /**
     * Pixel form of SNAP_THRESHOLD_DP; every check accepts a position in [target - threshold,
     * target + threshold], with both ends included.
     */
    private val threshold = intDpToPx(SNAP_THRESHOLD_DP)
    /**
     * One flag per guide records whether it is shown, so setVisibleAnimated runs only on a change
     * of state rather than on every drag event.
     */
    private var isCenterVerticalGridlineActive = false
    private var isCenterHorizontalGridlineActive = false
    private var isTopHorizontalGridlineActive = false
    private var isBottomHorizontalGridlineActive = false
    private var isLeftVerticalGridlineActive = false
    private var isRightVerticalGridlineActive = false
    /**
     * The lambdas call back into this instance, so the check methods and adjustTranslation are
     * reached through the snapper as well as directly.
     */
    private val snapper = GridlineSnapper(
        container = containerView,
        onAdjustTranslation = { view, x, y -> adjustTranslation(view, x, y) },
        onCheckCenterHorizontal = { view -> showCenterHorizontalGridline(view) },
        onCheckTopHorizontal = { view -> showTopHorizontalGridline(view) },
        onCheckBottomHorizontal = { view -> showBottomHorizontalGridline(view) },
        onCheckCenterVertical = { view -> showCenterVerticalGridline(view) },
        onCheckLeftVertical = { view -> showLeftVerticalGridline(view) },
        onCheckRightVertical = { view -> showRightVerticalGridline(view) },
        topHorizontalGridline = topHorizontalGridline,
        bottomHorizontalGridline = bottomHorizontalGridline,
        leftVerticalGridline = leftVerticalGridline,
        rightVerticalGridline = rightVerticalGridline,
    )
    /**
     * While true, every check treats the view as out of range: it hides that check's guide and
     * returns false.
     */
    private var isSnapping = false

    /**
     * Compares the bottom edge, in container coordinates, with the top of the bottom guide. For
     * example, with a threshold of 30 and a guide top of 500 the range is 470..530: a view bottom
     * at 525 shows the guide and returns true, while one at 531 hides it and returns false.
     */
    private fun showBottomHorizontalGridline(v: View): Boolean {
        val bottom = ViewGeometry.bottomOf(v)
        val bottomOfView = ViewGeometry.offsetToContainer(v, containerView, bottom)
        val snappingDistance = bottomOfView
        val withinThreshold =
            snappingDistance >= bottomHorizontalGridline.top - threshold && snappingDistance <= bottomHorizontalGridline.top + threshold
        if (!isSnapping && withinThreshold) {
            if (!isBottomHorizontalGridlineActive) {
                isBottomHorizontalGridlineActive = true
                bottomHorizontalGridline.setVisibleAnimated(true, isDrawing = true)
            }
            return true
        } else {
            if (isBottomHorizontalGridlineActive) {
                isBottomHorizontalGridlineActive = false
                bottomHorizontalGridline.setVisibleAnimated(false, isDrawing = true)
            }
        }
        return false
    }

    private fun showCenterHorizontalGridline(v: View): Boolean {
        val containerHeight = containerView.height
        val parentView = v.parent as View
        // The target is the container's vertical middle; integer division means a height of 1001
        // gives 500.
        val centerY = containerHeight / 2

        // Offset into container coordinates, like the top and bottom checks, so the comparison is
        // against containerView's frame.
        val centerYOfView = ViewGeometry.offsetToContainer(v, containerView, ViewGeometry.centerYOf(v))

        val snappingDistance = centerYOfView
        val withinThreshold =
            snappingDistance >= centerY - threshold && snappingDistance <= centerY + threshold

        if (!isSnapping && withinThreshold) {
            if (!isCenterHorizontalGridlineActive) {
                isCenterHorizontalGridlineActive = true
                centerHorizontalGridline.setVisibleAnimated(true, isDrawing = true)
            }
            return true
        } else {
            if (isCenterHorizontalGridlineActive) {
                isCenterHorizontalGridlineActive = false
                centerHorizontalGridline.setVisibleAnimated(false, isDrawing = true)
            }
        }

        return false
    }

    private fun showCenterVerticalGridline(v: View): Boolean {
        val containerWidth = containerView.width
        val centerX = containerWidth / 2

        // Unlike the horizontal checks, the x centre is used as ViewGeometry returns it, with no
        // offsetToContainer step.
        val centerXOfView = ViewGeometry.centerXOf(v)

        val snappingDistance = centerXOfView
        val withinThreshold =
            snappingDistance >= centerX - threshold && snappingDistance <= centerX + threshold

        if (!isSnapping && withinThreshold) {
            if (!isCenterVerticalGridlineActive) {
                isCenterVerticalGridlineActive = true
                centerVerticalGridline.setVisibleAnimated(true, isDrawing = true)
            }
            return true
        } else {
            if (isCenterVerticalGridlineActive) {
                isCenterVerticalGridlineActive = false
                centerVerticalGridline.setVisibleAnimated(false, isDrawing = true)
            }
        }

        return false
    }

    private fun showLeftVerticalGridline(v: View): Boolean {
        // Compares the left edge with the right edge of the left guide, with no container offset.
        val leftOfView = ViewGeometry.leftOf(v)

        val snappingDistance = leftOfView
        val withinThreshold =
            snappingDistance >= leftVerticalGridline.right - threshold && snappingDistance <= leftVerticalGridline.right + threshold

        if (!isSnapping && withinThreshold) {
            if (!isLeftVerticalGridlineActive) {
                isLeftVerticalGridlineActive = true
                leftVerticalGridline.setVisibleAnimated(true, isDrawing = true)
            }
            return true
        } else {
            if (isLeftVerticalGridlineActive) {
                isLeftVerticalGridlineActive = false
                leftVerticalGridline.setVisibleAnimated(false, isDrawing = true)
            }
        }

        return false
    }

    private fun showRightVerticalGridline(v: View): Boolean {
        // Compares the right edge with the left edge of the right guide, also with no container
        // offset.
        val rightOfView = ViewGeometry.rightOf(v)

        val snappingDistance = rightOfView
        val withinThreshold =
            snappingDistance >= rightVerticalGridline.left - threshold && snappingDistance <= rightVerticalGridline.left + threshold

        if (!isSnapping && withinThreshold) {
            if (!isRightVerticalGridlineActive) {
                isRightVerticalGridlineActive = true
                rightVerticalGridline.setVisibleAnimated(true, isDrawing = true)
            }
            return true
        } else {
            if (isRightVerticalGridlineActive) {
                isRightVerticalGridlineActive = false
                rightVerticalGridline.setVisibleAnimated(false, isDrawing = true)
            }
        }

        return false
    }

    private fun showTopHorizontalGridline(v: View): Boolean {
        // Compares the top edge, offset into container coordinates, with the bottom of the top
        // guide.
        val topOfView = ViewGeometry.topOf(v)

        val topOfViewOffset = ViewGeometry.offsetToContainer(v, containerView, topOfView)

        val snappingDistance = topOfViewOffset
        val withinThreshold =
            snappingDistance >= topHorizontalGridline.bottom - threshold && snappingDistance <= topHorizontalGridline.bottom + threshold

        if (!isSnapping && withinThreshold) {
            if (!isTopHorizontalGridlineActive) {
                isTopHorizontalGridlineActive = true
                topHorizontalGridline.setVisibleAnimated(true, isDrawing = true)
            }
            return true
        } else {
            if (isTopHorizontalGridlineActive) {
                isTopHorizontalGridlineActive = false
                topHorizontalGridline.setVisibleAnimated(false, isDrawing = true)
            }
        }

        return false
    }

    /**
     * Moves view by a drag delta and reports the move; it is called both through the snapper's
     * callback and from outside.
     */
    fun adjustTranslation(view: View, translationX: Float, translationY: Float) {
        // The matrix transforms the deltas to the rotated view's coordinate system
        val vector = floatArrayOf(translationX, translationY)
        // mapVectors applies the matrix's rotation and scale but not its translation. For example,
        // for a view rotated 90 degrees with no scale, (10, 0) becomes (0, 10), so translationY
        // grows by 10.
        view.matrix.mapVectors(vector)

        view.translationX += vector[0]
        view.translationY += vector[1]

        // The translation is applied before this check; a zero mapped delta leaves the view
        // unchanged and emits nothing, so subscribers see MOVED only for real movement.
        if (vector[0] == 0f && vector[1] == 0f) {
            return
        }

        mediaCanvasTouchEventSubject.onNext(StatusInfo(StickerGestureType.MOVED, view))
    }

    /**
     * Hides only the guides flagged active and clears their flags; guides that are already hidden
     * are not animated again, so repeated calls have no further effect.
     */
    fun hideAllGridlines() {
        if (isCenterVerticalGridlineActive) {
            isCenterVerticalGridlineActive = false
            centerVerticalGridline.setVisibleAnimated(false, isDrawing = true)
        }
        if (isCenterHorizontalGridlineActive) {
            isCenterHorizontalGridlineActive = false
            centerHorizontalGridline.setVisibleAnimated(false, isDrawing = true)
        }
        if (isTopHorizontalGridlineActive) {
            isTopHorizontalGridlineActive = false
            topHorizontalGridline.setVisibleAnimated(false, isDrawing = true)
        }
        if (isBottomHorizontalGridlineActive) {
            isBottomHorizontalGridlineActive = false
            bottomHorizontalGridline.setVisibleAnimated(false, isDrawing = true)
        }
        if (isLeftVerticalGridlineActive) {
            isLeftVerticalGridlineActive = false
            leftVerticalGridline.setVisibleAnimated(false, isDrawing = true)
        }
        if (isRightVerticalGridlineActive) {
            isRightVerticalGridlineActive = false
            rightVerticalGridline.setVisibleAnimated(false, isDrawing = true)
        }
    }

    /**
     * Passes v and progress straight to snapper.applyRotation; this class keeps no state of its
     * own for it.
     */
    fun updateAlpha(v: View, progress: Float) {
        snapper.applyRotation(v, progress)
    }

    /**
     * Forwards to snapper.resetRotation; none of the guide flags here change.
     */
    fun startSnapping() {
        snapper.resetRotation()
    }

    /**
     * Forwards to snapper.reset; guides that are shown stay shown, since only the checks and
     * hideAllGridlines clear them.
     */
    fun stopSnapping() {
        snapper.reset()
    }

    /**
     * Hands the start position and the drag delta unchanged to snapper.layoutGridlines.
     */
    fun handleDrag(v: View, initialX: Float, initialY: Float, dx: Float, dy: Float) {
        snapper.layoutGridlines(v, initialX, initialY, dx, dy)
    }

}
