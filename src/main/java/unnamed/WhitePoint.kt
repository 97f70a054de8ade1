package unnamed

data class WhitePoint(val x: Float, val y: Float) {
    /** Converts the chromaticity coordinates to XYZ values with Y normalized to 1. */
    fun toXyz(): FloatArray {
        // y must be nonzero; x=0.25, y=0.5 gives [0.5, 1, 0.5].
        val xyz = FloatArray(3)
        xyz[0] = x / y
        xyz[1] = 1.0f
        xyz[2] = (1.0f - x - y) / y
        return xyz
    }
}
