/*
 * Value type holding a shadow's color, offset and blur radius, with defaults of a set color, zero
 * offset and no blur. Equality compares all three fields, and hashCode mixes the same fields with
 * a multiplier of 31, so equal shadows hash alike. DEFAULT is one shared instance built from the
 * defaults.
 */
package unnamed

class Shadow(val color: Color = colorOf(0xFF000000), val offset: Offset = Offset.Zero, val blurRadius: Float = 0.0f) {
    /**
     * Compares two Shadows for equality.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is Shadow) return false

        return color == other.color &&
            offset == other.offset &&
            blurRadius == other.blurRadius
    }

    override fun hashCode(): Int {
        var result = color.hashCode()
        result = 31 * result + offset.hashCode()
        result = 31 * result + blurRadius.hashCode()
        return result
    }

    override fun toString(): String {
        return "Shadow(color=$color, " +
            "offset=$offset, " +
            "blurRadius=$blurRadius" +
            ")"
    }

    companion object {
        val DEFAULT = Shadow()
    }
}
