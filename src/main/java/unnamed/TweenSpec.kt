package unnamed

/**
 * Describes a tween by its duration, delay and easing, with defaults of 300 ms, no delay and the
 * standard easing. convert copies these values into an AnimationSpecWrapper, whatever the
 * converter.
 */
class TweenSpec<T>(
    private val durationMillis: Int = 300,
    private val delay: Int = 0,
    private val easing: Interpolator2 = MotionEasings.standardEasing
) : Convertible<T> {
    override fun equals(other: Any?): Boolean =
        other is TweenSpec<*> &&
            other.durationMillis == durationMillis &&
            other.delay == delay &&
            other.easing == easing

    override fun <V : FloatBuffer2> convert(converter: BidirectionalConverter<T, V>):
            AnimationSpecWrapper<V> =
        AnimationSpecWrapper(
            durationMillis = durationMillis,
            delayMillis = delay,
            easing = easing
        )

    /**
     * Hashes the same three fields that equals compares, so equal specs hash alike; for 300 ms and
     * delay 0 the hash is (9300 + easing hash) * 31.
     */
    override fun hashCode(): Int = (durationMillis * 31 + easing.hashCode()) * 31 + delay
}
