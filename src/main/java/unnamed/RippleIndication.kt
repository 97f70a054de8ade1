/*
 * Draws a press ripple for a composable by borrowing a host view from rippleHost. drawRipple
 * acquires a host and starts the press, draw updates that host and paints it onto the canvas,
 * drawBackground fades it, and onHide or onDismiss hands it back. The size and radius stored by
 * draw are reused by the next drawRipple, so a press before any draw gets Size.Zero and -1. The
 * pressed state only signals redraws: the host flips it, and draw reads it so that it runs again.
 */
package unnamed

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.unit.Dp

class RippleIndication(
    private val bounded: Boolean,
    private val radius: Dp,
    private val color: ValueHolder7<Color1>,
    private val rippleAlpha: ValueHolder7<RippleAlpha>,
    private val rippleHost: AvatarViewPool
) : RippleIndicationBase(bounded, rippleAlpha), VisibilityObserver {

    private val pressed: MutableState<Boolean> = mutableStateOf(true)

    private val showRipple: MutableState<RippleHost?> = mutableStateOf(null)

    private fun getShowRipple(): RippleHost? {
        return showRipple.value
    }

    private fun isPressed(): Boolean {
        return pressed.value
    }

    private fun setPressed(bool: Boolean) {
        pressed.value = bool
    }

    private fun setShowRipple(show: RippleHost?) {
        this.showRipple.value = show
    }

    override fun onShow() {}

    override fun onHide() {
        invalidateRipple()
    }

    override fun onDismiss() {
        invalidateRipple()
    }

    override fun draw(rb: UpdatableView) {
        rippleSize = rb.getSize()
        // An unspecified (NaN) radius is replaced by an end radius computed from the bounds and
        // the bounded flag; otherwise the given Dp is rounded to pixels.
        rippleOrigin = if (radius.value.isNaN()) {
            MathHelper.roundFloatToInt(
                RippleUtils.getRippleEndRadius(
                    rb, bounded, rb.getSize()
                )
            )
        } else {
            rb.roundToPx(radius)
        }
        val color: Long = color.value.value
        val alpha: Float = rippleAlpha.value.pressedAlpha

        val drawContext = rb.getDrawContext()
        val canvas: Canvas2 = drawContext.getCanvas()

        rb.onUpdate()

        drawRippleWithColor(rb, radius, color)

        // Read so that this draw runs again whenever the ripple invalidates itself
        isPressed()
        // The host paints nothing until drawRipple has set one, and again after clearRipple sets
        // it to null.
        getShowRipple()?.let { ripple ->
            ripple.update(rb.getSize(), rippleOrigin, color, alpha)
            ripple.draw(toNativeCanvas(canvas))
        }
    }


    private var rippleSize: Size = Size.Zero

    private var rippleOrigin = -1

    /**
     * Only the change of value matters, because flipping the state invalidates every draw that
     * read it.
     */
    private val onInvalidate: () -> Unit = {
        setPressed(!isPressed())
    }

    /**
     * Starts a ripple for the given press on a host view taken from [rippleHost].
     */
    override fun drawRipple(interaction: PointerId, scope: CoroutineScope) {
        // The host is acquired with this indication as owner, which is the same key
        // invalidateRipple passes to release.
        val ripple = rippleHost.acquire(this)
        ripple.press(
            interaction = interaction,
            bounded = bounded,
            size = rippleSize,
            radius = rippleOrigin,
            color = color.value.value,
            alpha = rippleAlpha.value.pressedAlpha,
            onInvalidate = onInvalidate
        )
        setShowRipple(ripple)
    }

    /**
     * Fades out the ripple
     */
    override fun drawBackground(interaction: PointerId) {
        getShowRipple()?.fade()
    }

    /**
     * Clears the host view so the ripple is no longer drawn.
     */
    fun clearRipple() {
        setShowRipple(null)
    }

    /**
     * Gives the host view used by this indication back to [rippleHost].
     */
    private fun invalidateRipple() {
        rippleHost.release(this)
    }
}
