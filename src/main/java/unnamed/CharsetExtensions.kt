/*
 * Converts between strings and bytes using the charset held by CharsetHolder.
 */
package unnamed

fun String.encodeUtf8(): ByteArray {
    return this.toByteArray(charset = CharsetHolder.charset)
}

fun ByteArray.decodeUtf8(): String {
    return String(bytes = this, charset = CharsetHolder.charset)
}
