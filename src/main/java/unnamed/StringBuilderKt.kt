/*
 * Appends one code point as UTF-16 and returns the same builder for chaining.
 */
package unnamed

fun StringBuilder.appendCodePointChecked(codePoint: Int): StringBuilder {
    return appendCodePoint(codePoint)
}
