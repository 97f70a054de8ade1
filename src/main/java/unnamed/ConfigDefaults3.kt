package unnamed

/**
 * Three separate instances built from the same value, 0.
 */
val EMPTY_CONFIG = NudgeResult(0)

val DEFAULT_CONFIG = NudgeResult(0)

val FALLBACK_CONFIG = NudgeResult(0)
