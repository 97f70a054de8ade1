package unnamed

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.composed
import androidx.compose.ui.draw.drawWithCache
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.graphics.drawscope.withTransform
import androidx.compose.ui.unit.dp

/**
 * GradientRadius works out to 25 * 2 / 2.4142137 ≈ 20.71dp.
 */
private val GradientDiameter = 25.dp
// 2.4142137 is sqrt(2) + 1
private val GradientRadius = GradientDiameter * 2f / 2.4142137f

/**
 * Creates a background with a tooltip pointing from the top middle.
 *
 * @param color The color of the background.
 * @param modifier The modifier to apply to the default circle background.
 * @param backgroundContent Optional content shown instead of the default circle background.
 */
@Composable
fun GradientBackground(
    color: Long,
    modifier: Modifier,
    backgroundContent: (@Composable () -> Unit)?,
) {
    TooltipContainer(color, TooltipPosition.TopMiddle) {
        if (backgroundContent == null) {
            CircleBackground(modifier = modifier)
        } else {
            backgroundContent()
        }
    }
}

/**
 * Draws the circle portion of the background.
 *
 * @param modifier The modifier to apply to the container.
 */
@Composable
fun CircleBackground(
    modifier: Modifier,
) {
    // The box is about 20.71dp wide and 25dp tall, so clipToCircle sees a width of about 20.71dp.
    Box(modifier = modifier.size(GradientRadius, GradientDiameter).clipToCircle())
}

/**
 * Draws the content, then a gradient image tinted with the palette's accent color,
 * shifted right by half the width and rotated by 45 degrees around the top left corner.
 */
fun Modifier.clipToCircle(): Modifier = this.composed {
    // Read inside composed so each use picks up the current palette.
    val tintColor = LocalPalette.current.accent
    then(Modifier.drawWithCache {
        // From the example above, radius ≈ 10.36dp. The gradient image is sized from the width
        // only.
        val radius = size.width / 2f
        val gradient = createGradientImage(radius)
        val colorFilter = ColorFilter.tint(tintColor)

        onDrawWithContent {
            // Content is drawn first, so the tinted gradient is painted over it.
            drawContent()

            // The order of translate and rotate decides where the image lands. Swapping them moves
            // it.
            withTransform(transformBlock = {
                translate(left = radius)
                rotate(degrees = 45f, pivot = Offset.Zero)
            }) {
                drawImage(
                    image = gradient,
                    colorFilter = colorFilter,
                )
            }
        }
    })
}
