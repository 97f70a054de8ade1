/*
 * Describes a fade as a duration, an optional interpolator and a direction; each subclass fixes
 * isFadeIn to true or false.
 */
package unnamed

import android.view.animation.Interpolator

sealed class FadeAnimation(
    val duration: Int,
    val interpolator: Interpolator?,
    val isFadeIn: Boolean
) {
    class FadeInAnimation(
        duration: Int,
        interpolator: Interpolator?
    ) : FadeAnimation(duration, interpolator, true)

    class FadeOutAnimation(
        duration: Int,
        interpolator: Interpolator?
    ) : FadeAnimation(duration, interpolator, false)
}
