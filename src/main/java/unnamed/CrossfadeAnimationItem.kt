/*
 * Holds a key and its composable content, with equality, hashing and toString built over both, in
 * the way a data class would be.
 */
package unnamed

import androidx.compose.runtime.Composable

internal class CrossfadeAnimationItem<T>(val key: T, val content: @Composable () -> Unit) {

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is CrossfadeAnimationItem<*>) return false

        if (key != other.key) return false
        // Two items with the same key are still unequal unless their content lambdas are equal
        // too.
        if (content != other.content) return false

        return true
    }

    override fun hashCode(): Int {
        // A null key hashes as 0.
        var result = key?.hashCode() ?: 0
        result = 31 * result + content.hashCode()
        return result
    }

    override fun toString(): String {
        return "CrossfadeAnimationItem(key=$key, content=$content)"
    }
}
