/*
 * Snaps a dragged, scaled and rotated view onto gridlines and right angles, and lets it break away
 * once the drag goes far enough past them. layoutGridlines takes raw positions l, t, r, b. It
 * first moves the view by l and t minus the banked translationX/Y. It then runs each horizontal
 * and vertical gridline check, and any of these may nudge the view onto its line through
 * adjustTranslation. applyRotation does the same for rotation against 0, 90, 180 and 270 degrees,
 * using rotationOffset. Each axis keeps one state shared by all its checks, so one line or angle
 * holds the view at a time, and a released line must be left by more than its tolerance before it
 * can catch again.
 */
package unnamed

import android.view.View
import kotlin.math.abs
import kotlin.math.cos
import kotlin.math.min

class GridlineSnapper(
    private val containerView: View,
    private val adjustTranslation: TriFunction<View, Float, Float, UnitValue>,
    private val showCenterHorizontalGridline: Transformer3<View, Boolean>,
    private val showTopHorizontalGridline: Transformer3<View, Boolean>,
    private val showBottomHorizontalGridline: Transformer3<View, Boolean>,
    private val showCenterVerticalGridline: Transformer3<View, Boolean>,
    private val showLeftVerticalGridline: Transformer3<View, Boolean>,
    private val showRightVerticalGridline: Transformer3<View, Boolean>,
    private val topHorizontalGridline: View,
    private val bottomHorizontalGridline: View,
    private val leftVerticalGridline: View,
    private val rightVerticalGridline: View
) {

    /**
     * Both in degrees: an angle within ROTATION_SNAP_THRESHOLD of a right angle snaps to it, and a
     * snapped angle is released once the gesture projects more than ROTATION_SNAP_DISTANCE away.
     */
    companion object {
        private const val ROTATION_SNAP_THRESHOLD = 1F
        private const val ROTATION_SNAP_DISTANCE = 15F
    }

    /**
     * Drag coordinate (r or b) at the moment a vertical or horizontal snap began; proposedM
     * measures the drag since then.
     */
    private var dragStartX = 0F
    private var dragStartY = 0F
    /**
     * Edge position the view had when it snapped; proposedM adds the drag since dragStart to it.
     */
    private var anchorX = 0
    private var anchorY = 0

    /**
     * Subtracted from the gesture angle in applyRotation; each release adds the gap between the
     * gesture-driven angle and the shown angle, so the view turns on from where it was held
     * instead of jumping.
     */
    private var rotationOffset = 0F
    /**
     * Normalized gesture angle and shown angle captured when a rotation snap begins, used to
     * project where the view would be without the snap.
     */
    private var rotationStart = 0F
    private var rotationAnchor = 0F

    /**
     * Offsets subtracted from l and t in layoutGridlines; each release adds the distance dragged
     * past a gridline, split by the view's rotation and scale.
     */
    var translationX = 0F
        private set

    var translationY = 0F
        private set

    /**
     * An edge within snapTolerance of a gridline snaps, and a released line re-arms only after the
     * edge leaves this band.
     */
    private val snapTolerance: Float = intDpToPx(1)
    /**
     * A snapped edge is released once its projected position is more than snapDistance from the
     * gridline.
     */
    private val snapDistance: Float = intDpToPx(15)

    private var horizontalSnap = HorizontalSnap.NONE
    private var verticalSnap = VerticalSnap.NONE
    private var rotationSnap = RotationSnap.NONE

    fun applyRotation(view: View, rotationDegrees: Float) {
        // While snapped to a right angle the gesture angle is not applied, so the view stays on
        // its target; otherwise it follows the gesture minus rotationOffset.
        if (rotationSnap == RotationSnap.UP || rotationSnap == RotationSnap.DOWN ||
            rotationSnap == RotationSnap.LEFT || rotationSnap == RotationSnap.RIGHT) {
            // Do nothing. Offset still set.
        } else {
            view.rotation = rotationDegrees - rotationOffset
        }
        // Checked in the order UP, DOWN, LEFT, RIGHT, each reading view.rotation afresh; once one
        // snaps, the later checks see a state that is not theirs and leave it alone.
        snapRotation(view, rotationDegrees, RotationSnap.UP, RotationSnap.UP_PREVENT_SNAP, view.rotation)
        snapRotation(view, rotationDegrees, RotationSnap.DOWN, RotationSnap.DOWN_PREVENT_SNAP, view.rotation)
        snapRotation(view, rotationDegrees, RotationSnap.LEFT, RotationSnap.LEFT_PREVENT_SNAP, view.rotation)
        snapRotation(view, rotationDegrees, RotationSnap.RIGHT, RotationSnap.RIGHT_PREVENT_SNAP, view.rotation)
    }

    /**
     * Clears only rotation snapping; gridline states and banked translation are kept.
     */
    fun resetRotation() {
        rotationSnap = RotationSnap.NONE
        rotationOffset = 0F
    }

    /**
     * Puts all three axes back to NONE and zeroes banked translation and rotation offset; anchors
     * and drag starts are rewritten by the next snap.
     */
    fun reset() {
        horizontalSnap = HorizontalSnap.NONE
        verticalSnap = VerticalSnap.NONE
        rotationSnap = RotationSnap.NONE
        translationX = 0F
        translationY = 0F
        rotationOffset = 0F
    }

    /**
     * Arguments are evaluated per call, so each check sees the view as moved by the checks before
     * it, and within an axis the first line that catches wins for that pass.
     */
    fun layoutGridlines(view: View, l: Float, t: Float, r: Float, b: Float) {
        // Subtracting the banked offsets means that after a break-away the view continues from the
        // line rather than jumping to where the drag has got to.
        adjustTranslation.apply(view, l - translationX, t - translationY)
        val centerHVisible: Boolean = showCenterHorizontalGridline(view)
        val topHVisible: Boolean = showTopHorizontalGridline(view)
        val bottomHVisible: Boolean = showBottomHorizontalGridline(view)
        val centerVVisible: Boolean = showCenterVerticalGridline(view)
        val leftVVisible: Boolean = showLeftVerticalGridline(view)
        val rightVVisible: Boolean = showRightVerticalGridline(view)
        // Horizontal lines are matched on the view's Y edges mapped into containerView: center
        // against half the container height, top against the bottom of topHorizontalGridline,
        // bottom against the top of bottomHorizontalGridline; b is the drag coordinate.
        snapHorizontal(view,
                centerHVisible,
                b,
                HorizontalSnap.CENTER_HORIZONTAL,
                HorizontalSnap.CENTER_HORIZONTAL_PREVENT_SNAP,
                ViewGeometry.offsetToContainer(view, containerView, ViewGeometry.centerYOf(view)),
                containerView.height / 2)
        snapHorizontal(view,
                topHVisible,
                b,
                HorizontalSnap.TOP_HORIZONTAL,
                HorizontalSnap.TOP_HORIZONTAL_PREVENT_SNAP,
                ViewGeometry.offsetToContainer(view, containerView, ViewGeometry.topOf(view)),
                topHorizontalGridline.bottom)
        snapHorizontal(view,
                bottomHVisible,
                b,
                HorizontalSnap.BOTTOM_HORIZONTAL,
                HorizontalSnap.BOTTOM_HORIZONTAL_PREVENT_SNAP,
                ViewGeometry.offsetToContainer(view, containerView, ViewGeometry.bottomOf(view)),
                bottomHorizontalGridline.top)
        // Vertical lines use the view's X edges from ViewGeometry, against half the container
        // width, the left of rightVerticalGridline and the right of leftVerticalGridline; r is the
        // drag coordinate.
        snapVertical(view,
                centerVVisible,
                r,
                VerticalSnap.CENTER_VERTICAL,
                VerticalSnap.CENTER_VERTICAL_PREVENT_SNAP,
                ViewGeometry.centerXOf(view),
                containerView.width / 2)
        snapVertical(view,
                rightVVisible,
                r,
                VerticalSnap.RIGHT_VERTICAL,
                VerticalSnap.RIGHT_VERTICAL_PREVENT_SNAP,
                ViewGeometry.rightOf(view),
                rightVerticalGridline.left)
        snapVertical(view,
                leftVVisible,
                r,
                VerticalSnap.LEFT_VERTICAL,
                VerticalSnap.LEFT_VERTICAL_PREVENT_SNAP,
                ViewGeometry.leftOf(view),
                leftVerticalGridline.right)
    }

    /**
     * One step of the state machine for a single target angle: currentState is the snapped state
     * for it and setState its released state, which blocks re-snapping.
     */
    private fun snapRotation(view: View,
                             r: Float,
                             currentState: RotationSnap,
                             setState: RotationSnap, rotation: Float) {
        var state = currentState
        val rotationNormal = ViewGeometry.normalizeRotation(rotation)
        val newR = ViewGeometry.normalizeRotation(r)
        val rNormal = state.targetRotation
        val rOffset = newR - rotationStart
        // When snapped here, projects the gesture's angle as rotationAnchor plus the turn since
        // rotationStart; with anchor 0.5, start 0.5 and a gesture now at 16 this gives 16.
        val proposedR = ViewGeometry.normalizeRotation(if (rotationSnap == state) {
            rotationAnchor + rOffset
        } else {
            rotationNormal
        })
        // True when the shown angle is more than ROTATION_SNAP_THRESHOLD from this target.
        val exceedThreshold = rotationNormal.angleDistance(rNormal) > ROTATION_SNAP_THRESHOLD
        when (rotationSnap) {
            // Snapped here: hold the target angle, and break free either when the shown angle has
            // drifted off or when the projected angle is too far away.
            state -> {
                view.rotation = state.targetRotation
                if (exceedThreshold) {
                    state = RotationSnap.NONE
                    rotationOffset += (proposedR - rotationNormal)
                } else {
                    val rProposedNormal = proposedR.angleDistance(rNormal)
                    // From the example, 16 is more than 15 from UP at 0, so the state becomes
                    // released and rotationOffset grows by 16 minus 0, and a gesture of 17 next
                    // shows 1.
                    val dRSnap = rProposedNormal > ROTATION_SNAP_DISTANCE
                    if (dRSnap) {
                        state = setState
                        rotationOffset += (proposedR - rotationNormal)
                    }
                }
            }
            // Released: stays released until the shown angle is more than ROTATION_SNAP_THRESHOLD
            // from the target, then re-arms to NONE.
            setState -> if (exceedThreshold) {
                state = RotationSnap.NONE
            } else {
                state = rotationSnap
            }
            // Free: snap when within ROTATION_SNAP_THRESHOLD, recording anchor and gesture start
            // while state keeps currentState; a shown angle of 0.5 snaps to UP at 0.
            RotationSnap.NONE -> {
                val rDiff = rotationNormal.angleDistance(rNormal)
                if (rDiff <= ROTATION_SNAP_THRESHOLD) {
                    rotationAnchor = rotationNormal
                    rotationStart = newR
                    view.rotation = state.targetRotation
                } else {
                    state = rotationSnap
                }
            }
            else -> state = rotationSnap
        }
        rotationSnap = state
    }

    /**
     * One step of the snap state machine for a single vertical gridline: mO is the view's current
     * edge X, mG the line's X, m the drag coordinate.
     */
    private fun snapVertical(view: View,
                             visible: Boolean,
                             m: Float,
                             currentState: VerticalSnap,
                             setState: VerticalSnap,
                             mO: Int,
                             mG: Int) {
        var state = currentState
        // Where the edge would be had it followed the drag since snapping; otherwise just the
        // current edge.
        val proposedM = if (verticalSnap == state) {
            anchorX + (m - dragStartX)
        } else {
            mO.toFloat()
        }
        // Turns an X delta into adjustTranslation's two components, divided by scaleX and split by
        // cos(rotation) and cos(90°+rotation): at rotation 0 and scale 1 this is (1, 0), at 90°
        // about (0, -1).
        val cosX = (1F / view.scaleX) * cos(Math.toRadians(view.rotation.toDouble())).toFloat()
        val cosY = (1F / view.scaleX) * cos(Math.toRadians(90.0 + view.rotation)).toFloat()

        // Moves the edge by the remaining gap so it sits on the line.
        fun snap() {
            val deltaM = (mG - mO).toFloat()
            adjustTranslation.apply(view, cosX * deltaM, cosY * deltaM)
        }

        // Banks the distance dragged past the line into translationX/Y so the next layoutGridlines
        // pass does not jump the view.
        fun release() {
            val drM = proposedM - mG
            translationX += cosX * drM
            translationY += cosY * drM
        }

        when (verticalSnap) {
            // Snapped: re-align every pass, and release when the line is hidden or the projection
            // is too far; with snapDistance 15 px, an anchor of 540 and a drag of 20 project 560,
            // so it releases and banks 20.
            state -> {
                snap()
                if (!visible) {
                    release()
                    state = VerticalSnap.NONE
                } else {
                    val dM = abs(proposedM - mG)
                    @Suppress("UnnecessaryVariable")
                    val mSnap = dM > snapDistance
                    if (mSnap) {
                        release()
                        state = setState
                    }
                }
            }
            // Released: re-arm to NONE only after the edge is more than snapTolerance from the
            // line.
            setState -> {
                val dSnap = abs(mO - mG) > snapTolerance
                if (dSnap) {
                    state = VerticalSnap.NONE
                } else {
                    state = verticalSnap
                }
            }
            // Free: snap when within snapTolerance, storing anchor and drag start; otherwise stay
            // NONE.
            VerticalSnap.NONE -> {
                val dM = abs(mO - mG)
                val mSnap = dM <= snapTolerance
                if (mSnap) {
                    anchorX = mO
                    dragStartX = m
                    snap()
                } else {
                    state = verticalSnap
                }
            }
            else -> state = verticalSnap
        }
        verticalSnap = state
    }

    /**
     * Mirrors snapVertical along Y, using anchorY, dragStartY and horizontalSnap.
     */
    private fun snapHorizontal(view: View,
                               visible: Boolean,
                               m: Float,
                               currentState: HorizontalSnap,
                               setState: HorizontalSnap,
                               mO: Int,
                               mG: Int) {
        var state = currentState
        val proposedM = if (horizontalSnap == currentState) {
            anchorY + (m - dragStartY)
        } else {
            mO.toFloat()
        }
        // Divided by scaleY and split by cos(90°−rotation) and cos(rotation); at rotation 0 and
        // scale 1 a Y delta goes wholly to the second component.
        val cosX = (1F / view.scaleY) * cos(Math.toRadians(90.0 - view.rotation)).toFloat()
        val cosY = (1F / view.scaleY) * cos(Math.toRadians(view.rotation.toDouble())).toFloat()

        fun snap() {
            val deltaM = (mG - mO).toFloat()
            adjustTranslation.apply(view, cosX * deltaM, cosY * deltaM)
        }

        fun release() {
            val drM = proposedM - mG
            translationX += cosX * drM
            translationY += cosY * drM
        }

        when (horizontalSnap) {
            currentState -> {
                snap()
                if (!visible) {
                    release()
                    state = HorizontalSnap.NONE
                } else {
                    val dM = abs(proposedM - mG)
                    @Suppress("UnnecessaryVariable")
                    val mSnap = dM > snapDistance
                    if (mSnap) {
                        release()
                        state = setState
                    }
                }
            }
            setState -> {
                val dSnap = abs(mO - mG) > snapTolerance
                if (dSnap) {
                    state = HorizontalSnap.NONE
                } else {
                    state = horizontalSnap
                }
            }
            HorizontalSnap.NONE -> {
                val dM = abs(mO - mG)
                val mSnap = dM <= snapTolerance
                if (mSnap) {
                    anchorY = mO
                    dragStartY = m
                    snap()
                } else {
                    state = horizontalSnap
                }
            }
            else -> state = horizontalSnap
        }
        horizontalSnap = state
    }

    /**
     * One snapped state per line, plus a released counterpart for each that blocks re-snapping
     * onto that line.
     */
    enum class HorizontalSnap {
        NONE,
        CENTER_HORIZONTAL,
        TOP_HORIZONTAL,
        BOTTOM_HORIZONTAL,
        CENTER_HORIZONTAL_PREVENT_SNAP,
        TOP_HORIZONTAL_PREVENT_SNAP,
        BOTTOM_HORIZONTAL_PREVENT_SNAP
    }

    enum class VerticalSnap {
        NONE,
        CENTER_VERTICAL,
        LEFT_VERTICAL,
        RIGHT_VERTICAL,
        CENTER_VERTICAL_PREVENT_SNAP,
        RIGHT_VERTICAL_PREVENT_SNAP,
        LEFT_VERTICAL_PREVENT_SNAP
    }

    /**
     * targetRotation is the angle a snapped state holds; snapRotation reads it only from the
     * snapped state it is checking.
     */
    enum class RotationSnap(val targetRotation: Float) {

        NONE(0F),
        UP(0F),
        DOWN(180F),
        LEFT(90F),
        RIGHT(270F),

        UP_PREVENT_SNAP(0F),
        DOWN_PREVENT_SNAP(180F),
        RIGHT_PREVENT_SNAP(90F),
        LEFT_PREVENT_SNAP(270F);
    }

    /**
     * Shorter way round between two angles: the normalized difference or 360 minus it, whichever
     * is smaller; a difference of 350 gives 10.
     */
    private fun Float.angleDistance(other: Float): Float {
        val diff = ViewGeometry.normalizeRotation(
            ViewGeometry.normalizeRotation(this) - ViewGeometry.normalizeRotation(other)
        )
        return min(abs(diff), abs(360 - diff))
    }
}
