/*
 * Wraps an Int in an inline value class and names six alignments, numbered 1 to 6. toString prints
 * the matching name, and any other value, which only internal code can construct, prints
 * "Invalid".
 */
package unnamed

@JvmInline
value class TextAlignment internal constructor(private val value: Int) {

    override fun toString(): String {
        return when (this) {
            Left -> "Left"
            Right -> "Right"
            Center -> "Center"
            Justify -> "Justify"
            Start -> "Start"
            End -> "End"
            else -> "Invalid"
        }
    }

    companion object {

        val Left = TextAlignment(1)

        val Right = TextAlignment(2)

        val Center = TextAlignment(3)

        val Justify = TextAlignment(4)

        val Start = TextAlignment(5)

        val End = TextAlignment(6)
    }
}
