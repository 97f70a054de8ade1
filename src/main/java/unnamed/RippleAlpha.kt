/*
 * Holds four ripple alpha values, one per interaction state, as an immutable object with
 * value-based equality, hashing and a readable string.
 */
package unnamed

class RippleAlpha
constructor(draggedAlpha: Float, focusedAlpha: Float, hoveredAlpha: Float, pressedAlpha: Float) {

    val draggedAlpha: Float = draggedAlpha

    val focusedAlpha: Float = focusedAlpha

    val hoveredAlpha: Float = hoveredAlpha

    val pressedAlpha: Float = pressedAlpha

    // Two instances are equal only when all four alphas match, compared field by field in
    // declaration order.
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is RippleAlpha) {
            return false
        }
        if (this.draggedAlpha != other.draggedAlpha) {
            return false
        }
        if (this.focusedAlpha != other.focusedAlpha) {
            return false
        }
        if (this.hoveredAlpha != other.hoveredAlpha) {
            return false
        }
        if (this.pressedAlpha != other.pressedAlpha) {
            return false
        }
        return true
    }

    override fun hashCode(): Int {
        // Folds the four hashes with multiplier 31 in the same order that equals checks them, so
        // equal instances hash alike.
        return ((draggedAlpha.hashCode() * 31
            + focusedAlpha.hashCode()) * 31
            + hoveredAlpha.hashCode()) * 31
            + pressedAlpha.hashCode()
    }

    override fun toString(): String {
        return "RippleAlpha(draggedAlpha=$draggedAlpha, focusedAlpha=$focusedAlpha, hoveredAlpha=$hoveredAlpha, pressedAlpha=$pressedAlpha)"
    }
}
