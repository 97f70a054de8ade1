/*
 * Immutable integer rectangle given by its four edges, with derived width and height plus equality
 * and hashing based on value.
 */
package unnamed

class IntRect2(
    val left: Int,
    val top: Int,
    val right: Int,
    val bottom: Int
) {
    /**
     * No ordering of edges is enforced, so with top 10 and bottom 4 the height is -6.
     */
    val height: Int get() = bottom - top
    val width: Int get() = right - left

    override fun equals(other: Any?): Boolean {
        if (this === other) return true

        if (other !is IntRect2) return false

        if (left != other.left) return false
        if (top != other.top) return false
        if (right != other.right) return false
        if (bottom != other.bottom) return false

        return true
    }

    override fun hashCode(): Int {
        var result = left
        result = 31 * result + top
        result = 31 * result + right
        result = 31 * result + bottom
        return result
    }

    override fun toString() = "IntRect.fromLTRB($left, $top, $right, $bottom)"

    companion object {
        private val EMPTY = IntRect2(0, 0, 0, 0)
    }
}
