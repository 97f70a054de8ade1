/*
 * Inline Int wrapper whose companion exposes DimensionConstants' low and high bounds.
 */
package unnamed

@JvmInline
internal value class IntHelpers(val value: Int) {
    companion object {
        fun getFirstValue(): Int = DimensionConstants.lowBound

        fun getSecondValue(): Int = DimensionConstants.highBound
    }
}
