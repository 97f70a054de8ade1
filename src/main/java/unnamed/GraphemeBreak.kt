package unnamed

import java.text.BreakIterator

/**
 * Returns the character boundary that follows [index], as found by a
 * character [BreakIterator].
 *
 * Also see [String.previousBoundary].
 */
internal fun String.nextBoundary(index: Int): Int {
    val boundary = BreakIterator.getCharacterInstance()
    boundary.setText(this)
    // Returns BreakIterator.DONE (-1) when index is the last offset. An index outside the text
    // throws IllegalArgumentException.
    return boundary.following(index)
}

/**
 * Returns the character boundary that precedes [index], as found by a
 * character [BreakIterator].
 *
 * Also see [String.nextBoundary].
 */
internal fun String.previousBoundary(index: Int): Int {
    val boundary = BreakIterator.getCharacterInstance()
    boundary.setText(this)
    // Returns DONE (-1) when index is the first offset.
    return boundary.preceding(index)
}
