/*
 * Holds two mutable floats that the overrides read and write by index, reset to zero or replace
 * with a fresh zero pair; equality and hashing compare both values.
 */
package unnamed

/**
 * AnimationVector implementation that carries two float values.
 */
class AnimationVector2D(
    v1: Float,
    v2: Float
) : FloatBuffer2() {

    var v1: Float = v1
        private set

    var v2: Float = v2
        private set

    private val size: Int = 2

    /**
     * Any index other than 0 or 1 reads as 0f instead of throwing.
     */
    override fun a(index: Int): Float = when (index) {
        0 -> v1
        1 -> v2
        else -> 0f
    }

    override fun b(): Int = size

    override fun d() {
        v1 = 0f
        v2 = 0f
    }

    /**
     * Writes to other indices are dropped.
     */
    override fun e(index: Int, value: Float) {
        when (index) {
            0 -> v1 = value
            1 -> v2 = value
        }
    }

    override fun equals(other: Any?): Boolean =
        other is AnimationVector2D && other.v1 == v1 && other.v2 == v2

    override fun hashCode(): Int = 31 * v1.hashCode() + v2.hashCode()

    override fun c(): AnimationVector2D = AnimationVector2D(0f, 0f)

    override fun toString(): String = "AnimationVector2D: v1 = $v1, v2 = $v2"
}
