/*
 * Wraps a Float as an inline dp value that orders by the underlying float and prints as
 * "<value>.dp". NaN marks the unspecified value, which toString renders as Dp.Unspecified.
 */
package unnamed

@JvmInline
public value class Dp(
    public val value: Float
) : Comparable<Dp> {

    ///////////////////////////////////////////////////////////////////////////
    // Comparators
    ///////////////////////////////////////////////////////////////////////////

    public override operator fun compareTo(other: Dp): Int = value.compareTo(other.value)

    ///////////////////////////////////////////////////////////////////////////
    // Debug
    ///////////////////////////////////////////////////////////////////////////

    public override fun toString(): String = if (value.isNaN()) "Dp.Unspecified" else "$value.dp"

    public companion object {

        ///////////////////////////////////////////////////////////////////////////
        // Constants
        ///////////////////////////////////////////////////////////////////////////

        public val zero: Dp = Dp(0F)

        public val infinity: Dp = Dp(Float.POSITIVE_INFINITY)

        /**
         * Float.compareTo treats NaN as equal to itself and greater than every other value, even
         * infinity, so unspecified sorts after infinity.
         */
        public val unspecified: Dp = Dp(Float.NaN)
    }

}
