/*
 * Factory functions that build animation specs from their parameters, and a helper that maps
 * values into vector form through a converter. Each builder forwards its arguments, with defaults,
 * to a spec constructor. keyframes first lets the caller fill a fresh config object, then wraps
 * it.
 */
package unnamed

object AnimationSpecs {
    fun <T, V : FloatBuffer2> toAnimationVector(converter: BidirectionalConverter<T, V>, value: T?): V? {
        return invokeConverterOrNull(converter, value)
    }

    @Suppress("UNCHECKED_CAST")
    private fun <T, V : FloatBuffer2> invokeConverterOrNull(converter: BidirectionalConverter<T, V>, value: T?): V? {
        // A null value returns null without calling the converter; otherwise the forward mapper's
        // result is cast to V without a check.
        return if (value == null) null else converter.getForwardMapper().invoke(value) as V
    }

    fun <T> spring(dampingRatio: Float = 1f, stiffness: Float = 1500f, visibilityThreshold: T? = null): np00<T> {
        return np00(dampingRatio, stiffness, visibilityThreshold)
    }

    fun <T> tween(durationMillis: Int = 300, delay: Int = 0, easing: Interpolator2 = MotionEasings.STANDARD): aj40<T> {
        return aj40(durationMillis, delay, easing)
    }

    fun <T> keyframes(init: Transformer3<kgl.b<T>, Unit>): kgl<T> {
        val config = kgl.b<T>()
        init.invoke(config)
        return kgl(config)
    }

    fun <T> infiniteRepeatable(animation: Convertible<T>, repeatMode: LoopMode = LoopMode.Restart): DelayedAnimationSpec<T> {
        return DelayedAnimationSpec(animation, repeatMode, initialOffset(0))
    }
}
