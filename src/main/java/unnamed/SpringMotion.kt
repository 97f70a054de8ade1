package unnamed

/**
 * The state that a spring simulation hands back: its displacement and velocity packed into one
 * Long (displacement in the high 32 bits, velocity in the low 32 bits), and the sentinel of a final
 * position that is not set yet.
 */
object SpringMotion {
    fun unsetPosition(): Float = Float.MAX_VALUE

    fun pack(value: Float, velocity: Float): Long =
        (value.toRawBits().toLong() shl 32) or (velocity.toRawBits().toLong() and 0xFFFFFFFFL)
}
