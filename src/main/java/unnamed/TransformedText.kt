/*
 * A value holder pairing an annotated string with an OffsetMapper. Two instances are equal only
 * when both parts are equal, and the hash is 31 * text hash + mapper hash.
 */
package unnamed

import androidx.compose.ui.text.AnnotatedString

class TransformedText(
    val text: AnnotatedString,
    val offsetMapping: OffsetMapper
) {

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is TransformedText) return false

        if (text != other.text) return false
        if (offsetMapping != other.offsetMapping) return false

        return true
    }

    override fun hashCode(): Int {
        var result = text.hashCode()
        result = 31 * result + offsetMapping.hashCode()
        return result
    }

    override fun toString(): String {
        return "TransformedText(text=$text, offsetMapping=$offsetMapping)"
    }
}
