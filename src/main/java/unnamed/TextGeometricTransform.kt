package unnamed

/**
 * A geometric transformation that is applied to text.
 *
 * @param scaleX A multiplier for the X axis scale. A value of 1.0f is the identity.
 * @param skewX A skew parameter for the X axis. A value of 0.0f is the identity.
 */
class TextGeometricTransform(
    val scaleX: Float = 1.0f,
    val skewX: Float = 0.0f
) {
    companion object {
        /**
         * Equal to a default-constructed instance: scale 1, skew 0.
         */
        val IDENTITY = TextGeometricTransform()
    }

    /**
     * Two transforms are equal when scaleX and skewX both match.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is TextGeometricTransform) return false
        if (scaleX != other.scaleX) return false
        return skewX == other.skewX
    }

    override fun hashCode(): Int {
        // Hashes the same two fields that equals compares.
        var result = scaleX.hashCode()
        result = 31 * result + skewX.hashCode()
        return result
    }

    override fun toString(): String {
        return "TextGeometricTransform(scaleX=$scaleX, skewX=$skewX)"
    }
}
