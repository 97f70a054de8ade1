package unnamed

/**
 * A collapsed range whose start and end are both index.
 */
fun indexRange(index: Int): TextRange = rangeOf(index, index)

fun rangeOf(start: Int, end: Int): TextRange = TextRange(packRange(start, end))

/**
 * Coerces the start and end of this range into [minimumValue]..[maximumValue].
 *
 * @return This range if neither value changed. Otherwise, a new range with the coerced values.
 */
fun TextRange.coerceIn(minimumValue: Int, maximumValue: Int): TextRange {
    val start = this.start.coerceIn(minimumValue, maximumValue)
    val end = this.end.coerceIn(minimumValue, maximumValue)
    // Returns the same instance when already inside the bounds.
    return if (start == this.start && end == this.end) {
        this
    } else {
        rangeOf(start, end)
    }
}

private fun packRange(start: Int, end: Int): Long {
    require(start >= 0) { "start cannot be negative. [start: $start]" }
    require(end >= 0) { "end cannot negative. [end: $end]" }

    // Start goes in the upper 32 bits and end in the lower, e.g. (2, 5) packs to
    // 0x0000000200000005.
    return start.toLong().shl(32) or end.toLong().and(0xFFFFFFFFL)
}
