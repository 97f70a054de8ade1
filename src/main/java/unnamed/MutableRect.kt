/*
 * A float rectangle that is changed in place, clipped by intersection and tested for emptiness.
 */
package unnamed

internal class MutableRect(var left: Float, var top: Float, var right: Float, var bottom: Float) {
    /**
     * Shrinks the rectangle to the overlap. For example, (0,0,10,10) intersected with (5,5,20,20)
     * becomes (5,5,10,10). Disjoint inputs leave left ≥ right or top ≥ bottom.
     */
    fun intersect(newLeft: Float, newTop: Float, newRight: Float, newBottom: Float) {
        left = maxOf(newLeft, left)
        top = maxOf(newTop, top)
        right = minOf(newRight, right)
        bottom = minOf(newBottom, bottom)
    }
    fun isEmpty(): Boolean {
        // A zero width or height counts as empty.
        return left >= right || top >= bottom
    }
    fun set(left: Float, top: Float, right: Float, bottom: Float) {
        this.left = left
        this.top = top
        this.right = right
        this.bottom = bottom
    }
    override fun toString(): String {
        return "MutableRect(" +
            "${left.toFixedString(1)}, ${top.toFixedString(1)}, ${right.toFixedString(1)}, ${bottom.toFixedString(1)})"
    }
}
