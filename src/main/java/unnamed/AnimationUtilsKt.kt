package unnamed

/**
 * Creates a [TargetAnimation], converting the initial velocity into an [AnimationVector] with the
 * given [BidirectionalConverter].
 */
internal fun <T, V : AnimationVector> createAnimationState(
    animationSpec: ViewTransformer<T>,
    typeConverter: BidirectionalConverter<T, V>,
    initialValue: T,
    targetValue: T,
    initialVelocity: T
) = TargetAnimation(
    animationSpec,
    typeConverter,
    initialValue,
    targetValue,
    typeConverter.getForwardMapper().invoke(initialVelocity)
)

/**
 * Integer division truncates, so 2_999_999 nanoseconds gives 2 milliseconds, not 3.
 */
internal val InterpolatableAnimation<*, *>.durationMillis
    get() = durationNanos / 1_000_000
