/*
 * Draws a Compose ripple circle that grows from a start point toward the center while fading in,
 * then fades out once released. animate() drives three Animatables from 0 to 1, then suspends on a
 * deferred that markFinished() completes. Each draw() reads those values to blend the radius and
 * position between bounds that are measured lazily. The bounds are resolved on the first draw
 * because they need the DrawScope size.
 */
package unnamed

import androidx.compose.animation.core.Animatable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.graphics.drawscope.clipRect
import androidx.compose.ui.unit.Dp
import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.launch

class RippleAnimation(private var startOffset: Offset?, private val baseRadius: Dp, private val bounded: Boolean) {
    private var radius: Float? = null
    private var targetRadius: Float? = null

    private var centerOffset: Offset? = null

    private val alphaAnimatable = Animatable(0f)
    private val radiusAnimatable = Animatable(0f)
    private val positionAnimatable = Animatable(0f)
    /**
     * Completed by markFinished(). animate() awaits it only after fade-in returns, so an early
     * release still lets the fade-in finish before the fade-out.
     */
    private val finished = CompletableDeferred<Unit>(null)

    private var fadeOutRequested by mutableStateOf(false)
    private var fadeInRequested by mutableStateOf(false)

    /**
     * coroutineScope returns only after all three launched animations end, the longest being 225
     * ms.
     */
    private suspend fun fadeIn(): Unit = coroutineScope {
        launch {
            alphaAnimatable.animateTo(1f, AnimationSpecs.tween(75, 0, MotionEasings.linearEasing))
        }
        launch {
            radiusAnimatable.animateTo(1f, AnimationSpecs.tween(225, 0, MotionEasings.standardEasing))
        }
        launch {
            positionAnimatable.animateTo(1f, AnimationSpecs.tween(225, 0, MotionEasings.linearEasing))
        }
    }

    private suspend fun fadeOut(): Unit = coroutineScope {
        launch {
            alphaAnimatable.animateTo(0f, AnimationSpecs.tween(150, 0, MotionEasings.linearEasing))
        }
    }

    suspend fun animate() {
        fadeIn()
        // Set once fade-in has finished, so draw() stops forcing full alpha and follows the
        // animatable.
        fadeOutRequested = true
        finished.await()
        fadeOut()
    }

    /**
     * Null fields are filled once on the first call and reused afterwards; a null startOffset
     * becomes the draw area center, so the ripple then stays centered.
     */
    fun DrawScope.draw(color: Color) {
        if (radius == null) {
            radius = RippleUtils.getRippleMaxRadius(size)
        }
        if (targetRadius == null) {
            // A NaN baseRadius selects the RippleUtils end radius for this bounded flag and size;
            // any other value is converted from dp to pixels.
            targetRadius =
                if (baseRadius.value.isNaN()) RippleUtils.getRippleEndRadius(this, bounded, size) else baseRadius.toPx()
        }
        if (startOffset == null) {
            startOffset = center
        }
        if (centerOffset == null) {
            centerOffset = Offset(size.width / 2, size.height / 2)
        }

        // If markFinished() runs while fade-in is still going, alpha is pinned at 1 until
        // fadeOutRequested is set. After that the alpha animatable drives it to 0.
        val alpha = if (fadeInRequested && !fadeOutRequested) 1f else alphaAnimatable.value
        // radiusAnimatable moves from 0 to 1 during fade-in, carrying the drawn radius from the
        // initial radius toward targetRadius.
        val radius = lerpFloat(radius!!, targetRadius!!, radiusAnimatable.value)
        val x = lerpFloat(startOffset!!.x, centerOffset!!.x, positionAnimatable.value)
        val y = lerpFloat(startOffset!!.y, centerOffset!!.y, positionAnimatable.value)
        // Scales the caller's own alpha, so a half-transparent color at alpha 0.5 stays at most
        // half opaque.
        val c = color.copy(alpha = color.alpha * alpha)
        // Bounded ripples are clipped to the draw area; unbounded ones may draw past it.
        if (bounded) {
            clipRect {
                drawCircle(
                    color = c,
                    radius = radius,
                    center = Offset(x, y)
                )
            }
        } else {
            drawCircle(
                color = c,
                radius = radius,
                center = Offset(x, y)
            )
        }
    }

    /**
     * Sets fadeInRequested before completing, so draw() holds full alpha for the rest of the
     * fade-in.
     */
    fun markFinished() {
        fadeInRequested = true
        finished.complete(Unit)
    }
}
