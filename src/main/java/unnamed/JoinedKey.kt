/*
 * Pairs two values into one key that is equal only when both parts are equal.
 */
package unnamed

internal data class JoinedKey(
    val left: Any?,
    val right: Any?
) {
    private fun keyHash(value: Any?): Int {
        return when {
            value == null -> 0
            // Enums hash by ordinal, which, unlike an enum's identity hash code, stays the same
            // from one run to the next.
            value is Enum<*> -> value.ordinal
            else -> value.hashCode()
        }
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is JoinedKey) return false
        if (left != other.left) return false
        if (right != other.right) return false
        return true
    }

    override fun hashCode(): Int {
        var result = keyHash(left)
        // Example: a null left and an enum right with ordinal 2 give 31 * 0 + 2 = 2.
        result = 31 * result + keyHash(right)
        return result
    }
}
