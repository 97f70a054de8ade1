/*
 * A view event carrying a scroll's horizontal and vertical deltas, with value equality over both.
 */
package unnamed

internal class ScrollEvent(val dx: Int, val dy: Int) : ViewEvent() {

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ScrollEvent) return false

        if (dx != other.dx) return false 
        if (dy != other.dy) return false

        return true
    }

    override fun hashCode(): Int { 
        // Combines dx and dy with the usual 31 multiplier; for example, dx=2 and dy=5 give 67.
        var result = dx
        result = 31 * result + dy
        return result
    }

    override fun toString(): String = "ScrollEvent(dx=$dx, dy=$dy)"
}
