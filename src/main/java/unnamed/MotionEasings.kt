/*
 * Each curve is built once when the file is loaded. Each getter returns that same instance on
 * every call, so all callers share one object per curve.
 */
package unnamed

// Easing curves shared by animations.
private val STANDARD_EASING: Interpolator2 = CubicBezierEasing(0.4f, 0f, 0.2f, 1f)
private val DECELERATE_EASING: Interpolator2 = CubicBezierEasing(0f, 0f, 0.2f, 1f)
private val ACCELERATE_EASING: Interpolator2 = CubicBezierEasing(0.4f, 0f, 1f, 1f)
private val LINEAR_EASING: Interpolator2 = LinearEasing

fun getStandardEasing(): Interpolator2 = STANDARD_EASING

fun getLinearEasing(): Interpolator2 = LINEAR_EASING

fun getDecelerateEasing(): Interpolator2 = DECELERATE_EASING
