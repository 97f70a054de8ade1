package unnamed

/**
 * Callers pass the result of the positivity check; the step appears only in the message.
 */
fun requirePositiveStep(positive: Boolean, step: Number) {
    if (!positive) throw IllegalArgumentException("Step must be positive, was: $step.")
}

/**
 * Creates a closed range from this value to [that].
 */
fun Float.createFloatRange(that: Float): ClosedFloatingPointRange<Float> {
    return rangeTo(that)
}
