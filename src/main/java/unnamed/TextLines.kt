package unnamed

/**
 * Retrieve the index at which the next newline after [startIndex] occurs.
 *
 * @param startIndex the *start* index of the current line which is preceded by the first
 * newline, e.g. "\nhello" has `startIndex = 1`, not `startIndex = 0`.
 *
 * @return If there is a next newline, the current location of the newline.
 *         Otherwise, the current length, as it can be assumed that at the end of any document there
 *         is an implicit newline.
 *
 * Example: "hello world" has `indexOfNextNewline(0) = 11`
 *
 * Example: "hello world\n" also has  `indexOfNextNewline(0) = 11`
 *
 * Example: "one\ntwo\n" has  `indexOfNextNewline(0) = 3`, but `indexOfNextNewline(4) = 7`
 */
fun CharSequence.indexOfNextNewline(startIndex: Int): Int {
    var i = startIndex - 1
    // Pre-increment from startIndex - 1 means the character at startIndex itself is checked
    // first, so a newline exactly there is returned.
    while (++i < length) {
        if (this[i] == '\n') {
            return i
        }
    }
    return length
}

/**
 * Retrieve the index just after the most recent newline that lies before `startIndex - 1`,
 * i.e. the start of the line that newline ends.
 *
 * @return that index, or 0 when there is no such newline.
 *
 * Example: if `this` contains "\nhello", `indexOfPrevNewline(2) = 1`
 *
 * Example: if `this` contains "hello world" `indexOfPrevNewline(0) = 0` since there is no
 * preceding newline.
 */
fun CharSequence.indexOfPrevNewline(startIndex: Int): Int {
    var i = startIndex
    // Tests this[i - 1], so the characters checked run from startIndex - 2 down to 0.
    while (--i >= 1) {
        if (this[i - 1] == '\n') {
            return i
        }
    }
    return 0
}

/**
 * Example: for "one\ntwo\n" and index 5, start is 4 and end is 7, giving rangeOf(4, 7).
 */
fun CharSequence.lineRangeAt(index: Int): Long {
    val starti = indexOfPrevNewline(index)
    val endi = indexOfNextNewline(index)
    return rangeOf(starti, endi)
}
