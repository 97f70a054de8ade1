/*
 * Wraps an Int as a stroke join style with three named constants. toString names each of them and
 * reports any other value as Unknown.
 */
package unnamed

@JvmInline
value class StrokeJoin internal constructor(private val value: Int) {

    companion object {

        val Miter = StrokeJoin(0)


        val Round = StrokeJoin(1)


        val Bevel = StrokeJoin(2)
    }

    override fun toString(): String = when (this) {
        Miter -> "Miter"
        Round -> "Round"
        Bevel -> "Bevel"
        else -> "Unknown"
    }
}
