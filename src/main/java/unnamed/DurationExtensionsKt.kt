package unnamed

/**
 * Multiplies this value by [LocaleUtils.density], truncated to a whole number first.
 */
fun Int.scaleByDuration(): Int = this * LocaleUtils.density().toInt()
