package unnamed

import java.io.Serializable

/**
 * A 2-tuple, or pair, holding two values.
 */
data class TwoTuple<A, B>(
        val first: A,
        val second: B
) : Serializable {
    /**
     * Prints as (first, second) instead of the data-class default format.
     */
    override fun toString() = "($first, $second)"
}
