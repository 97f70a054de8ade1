/*
 * Wraps an int as a path fill rule with two named values: 0 for NonZero and 1 for EvenOdd.
 */
package unnamed

@kotlin.jvm.JvmInline
value class FillType(private val value: Int) {

    companion object {
        val NonZero = FillType(0)
        val EvenOdd = FillType(1)
    }

    /**
     * Any other int prints as Unknown.
     */
    override fun toString(): String {
        return when {
            this == NonZero -> "NonZero"
            this == EvenOdd -> "EvenOdd"
            else -> "Unknown"
        }
    }
}
