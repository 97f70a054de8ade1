/*
 * Tests whether two chars form a UTF-16 surrogate pair, with the high surrogate first.
 */
package unnamed

/**
 * Same check as [java.lang.Character.isSurrogatePair].
 */
fun isSurrogatePair(high: Char, low: Char): Boolean {
    return isHighLowPair(high, low)
}

private fun isHighLowPair(high: Char, low: Char): Boolean {
    return high.isHighSurrogate() && low.isLowSurrogate()
}
