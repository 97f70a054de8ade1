package unnamed

import java.io.Serializable

/**
 * A pair of values as well as a third value.
 */
data class ValueTriple<out A, out B, out C> (public val first: A, public val second: B,
    public val third: C) : Serializable {

    /**
     * Prints as "(a, b, c)" instead of the data class default form.
     */
    override fun toString(): String = "($first, $second, $third)"
}
