/*
 * Base for ripple indications that hand all drawing and interaction handling to one RippleImpl,
 * built from the bounded flag and the alpha holder. Subclasses supply the per-pointer background
 * and ripple drawing. The draw helper is an extension on ContentDrawScope, so it can only be
 * called inside a draw scope.
 */
package unnamed

abstract class RippleNodeBase(
    bounded: Boolean,
    rippleAlpha: ValueHolder<RippleAlpha>,
) : Indication {

    private val ripple = RippleImpl(bounded, rippleAlpha)


    abstract fun drawBackground(pointerId: PointerId)
    abstract fun drawRipple(pointerId: PointerId, scope: CoroutineScope)

    fun ContentDrawScope.drawRippleWithColor(
        radius: Float,
        color: Long,
    ) {
        with(ripple) {
            draw(this@drawRippleWithColor, radius, color)
        }
    }


    fun handleInteraction(interaction: Interaction,
                          scope: CoroutineScope) {

        with(ripple) {
            onInteraction(interaction, scope)
        }
    }
}
