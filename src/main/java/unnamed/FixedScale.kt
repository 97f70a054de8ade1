package unnamed

/**
 * A [ScaleStrategy] which will scale to a fixed number set by [value].
 */
class FixedScale(private val value: Float) : ScaleStrategy {

    /**
     * Source and destination sizes are ignored; the same value is packed for both axes.
     */
    override fun scale(srcSize: Long, dstSize: Long): Long {
        return FloatScale.packScale(value, value)
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true

        if (other !is FixedScale) return false

        if (value != other.value) return false

        return true
    }

    override fun hashCode(): Int {
        return value.hashCode()
    }

    override fun toString(): String {
        return "FixedScale(value=$value)"
    }
}
