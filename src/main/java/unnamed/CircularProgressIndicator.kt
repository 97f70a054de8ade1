/*
 * Draws an indeterminate circular spinner on a Canvas, driven by four values from one infinite
 * transition. A step rotation turns the whole arc, trimStart slowly advances its start, and
 * trimEnd and offset take turns moving the arc's two ends. The draw block combines these into a
 * start angle and a sweep for drawRotatedArc, which adds a stroke-width correction and hands the
 * result to drawArcWithStroke to fit the arc inside the canvas.
 */
package unnamed

import androidx.compose.foundation.layout.size
import kotlin.math.abs
import kotlin.math.max

/**
 * Indeterminate circular progress indicator.
 *
 * @param color color of the progress indicator's arc.
 * @param strokeWidth width of progress's arc.
 */
@Composable
fun CircularProgressIndicator(
    modifier: Modifier = Modifier,
    color: Color = MaterialTheme.colorScheme.primary,
    strokeWidth: Dp = SpacingConstants.defaultSpacing
) {
    // Converting the stroke width to pixels needs the current density, so the Stroke is built
    // inside the density scope.
    val stroke = with(LocalDensity.current) {
        Stroke(
            width = strokeWidth.toPx(),
            cap = StrokeCap.Square
        )
    }
    val infiniteTransition = rememberInfiniteTransition()

    // The value steps through whole numbers from 0 to 5 over 6660 ms, and each step turns the arc
    // a further 216 degrees in the draw block.
    val rotation by infiniteTransition.animateValue(
        0,
        5,
        Int.VectorConverter,
        animationSpec = infiniteRepeatable(
            animation = tween(durationMillis = 6660, easing = LinearEasing)
        )
    )
    val trimStart by infiniteTransition.animateFloat(
        0f,
        286.0f,
        infiniteRepeatable(
            animation = tween(
                durationMillis = 1332,
                easing = LinearEasing
            )
        )
    )
    // trimEnd rises from 0 to 290 during the first 666 ms, then stays at 290 for the rest of the
    // cycle.
    val trimEnd by infiniteTransition.animateFloat(
        0f,
        290f,
        animationSpec = infiniteRepeatable(
            animation = keyframes {
                durationMillis = 1332
                0.0f at 0 with SharedEasing
                290.0f at 666
            }
        )
    )

    // offset stays at 0 until 666 ms, then rises to 290 by the end, so the arc grows during the
    // first half of each cycle and shrinks during the second.
    val offset by infiniteTransition.animateFloat(
        0f,
        290f,
        animationSpec = infiniteRepeatable(
            animation = keyframes {
                durationMillis = 1332
                0.0f at 666 with SharedEasing
                290.0f at durationMillis
            }
        )
    )

    // Padding comes after size, so a 240.dp square leaves a 160.dp square to draw in.
    Canvas(
        modifier
            .progressSemantics()
            .size(CircleSize)
            .padding(ContainerPadding)
    ) {
        // Arcs start at the top of the circle (-90 degrees).
        val startAngle = rotation * 216.0f % 360.0f
        // For example, at 666 ms trimEnd is 290 and offset is 0, giving a sweep of 290; at 1332 ms
        // both are 290, giving 0.
        val sweep = abs(trimEnd - offset)
        val rotatedStart = startAngle + -90.0f + trimStart
        drawRotatedArc(
            offset + rotatedStart,
            strokeWidth,
            sweep,
            color,
            stroke
        )
    }
}

private val CircleSize = 240.dp
private val ContainerPadding = 40.dp

private val StandardEasing = CubicBezierEasing(0.2f, 0f, 0.8f, 1f)
private val EmphasizedEasing = CubicBezierEasing(0.4f, 0f, 1f, 1f)
private val DecelerateEasing = CubicBezierEasing(0f, 0f, 0.65f, 1f)
private val GentleEasing = CubicBezierEasing(0.1f, 0.0f, 0.45f, 1.0f)
private val SharedEasing = CubicBezierEasing(0.4f, 0.0f, 0.2f, 1.0f)

private val StrokeWidth = SpacingConstants.defaultSpacing

private fun DrawScope.drawRotatedArc(
    startAngle: Float,
    strokeWidth: Dp,
    sweep: Float,
    color: Color,
    stroke: Stroke
) {
    // Shift the start by half the stroke width, expressed in degrees on the circle.
    val endCap = (strokeWidth / (ContainerPadding / 2) * 57.2957795f) / 2.0f

    // The floor of 0.1 degrees keeps a small piece of the arc visible while the sweep passes
    // through 0.
    val strokeSweepAngle = max(sweep, 0.1f)

    drawArcWithStroke(startAngle + endCap, strokeSweepAngle, color, stroke)
}

private fun DrawScope.drawArcWithStroke(
    startAngle: Float,
    sweep: Float,
    color: Color,
    stroke: Stroke
) {
    // Inset the arc by half the stroke width so the stroke stays inside the bounds,
    // reducing the arc size by the full stroke width.
    val halfStroke = stroke.width / 2f
    // Only the width is used for both sides of the arc, so this relies on the square size that the
    // Canvas modifier sets.
    val arcDimen = size.width - 2 * halfStroke
    drawArc(
        color = color,
        startAngle = startAngle,
        sweepAngle = sweep,
        useCenter = false,
        topLeft = Offset(halfStroke, halfStroke),
        size = Size(arcDimen, arcDimen),
        style = stroke
    )
}
