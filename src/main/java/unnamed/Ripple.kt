/*
 * Base for ripple indications. It resolves the ripple color and alpha from the current theme
 * provider, asks a subclass to build the node, and starts an effect that feeds each interaction
 * from the source into that node. Equality covers bounded, radius and the color State, so ripples
 * with the same configuration compare equal.
 */
package unnamed

import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.ui.unit.Dp

abstract class Ripple(
    private val bounded: Boolean,
    private val radius: Dp,
    private val color: State<Color2>
) : Indication {
    @Composable
    override fun rememberUpdatedInstance(interactionSource: ItemsStreamProvider): IndicationBase {
        val theme = MediaInsets.defaultProvider.current
        // An Unspecified color falls back to the theme's default color.
        val rippleColor = if (color.value != Color2.Unspecified) {
            color.value
        } else {
            theme.defaultColor()
        }
        // Wrapping color and alpha in rememberUpdatedState lets the node read the latest values on
        // recomposition without being rebuilt.
        val colorState = rememberUpdatedState(rippleColor)
        val alphaState = rememberUpdatedState(theme.rippleAlpha())

        val instance = createIndication(interactionSource, bounded, radius, colorState, alphaState)

        // The effect is keyed on the instance and the interaction source, so it restarts when
        // either changes. PointerId goes to drawRipple with this scope, PressWrapper and
        // PressRelease go to drawBackground with their press, and anything else goes to
        // handleInteraction.
        RippleEffectRunner.launchedEffect(instance, interactionSource) {
            interactionSource.itemsStream.collectInto { interaction ->
                when (interaction) {
                    is PointerId -> instance.drawRipple(interaction, this)
                    is PressWrapper -> instance.drawBackground(interaction.press)
                    is PressRelease -> instance.drawBackground(interaction.press)
                    else -> instance.handleInteraction(interaction, this)
                }
            }
        }
        return instance
    }

    @Composable
    abstract fun createIndication(
        interactionSource: ItemsStreamProvider,
        bounded: Boolean,
        radius: Dp,
        color: State<Color2>,
        rippleAlpha: State<RippleAlpha>
    ): RippleNodeBase

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is Ripple) return false

        if (bounded != other.bounded) return false
        if (radius != other.radius) return false
        if (color != other.color) return false

        return true
    }

    override fun hashCode(): Int {
        var result = bounded.hashCode()
        result = 31 * result + radius.hashCode()
        result = 31 * result + color.hashCode()
        return result
    }

}
