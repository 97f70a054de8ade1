package unnamed

/** Describes directionality of text. */
@JvmInline
value class TextDirection private constructor(private val value: Int) {
    companion object {
        /** Left-to-right. */
        val ltr = TextDirection(1)
        /** Right-to-left. */
        val rtl = TextDirection(2)
        /** The natural direction of the text. */
        val content = TextDirection(3)
        /** The natural direction of the text, or left-to-right if indeterminate. */
        val contentOrLtr = TextDirection(4)
        /** The natural direction of the text, or right-to-left if indeterminate. */
        val contentOrRtl = TextDirection(5)
    }

    /**
     * The private constructor allows only the five constants, but when over a value class still
     * needs an else branch.
     */
    override fun toString(): String {
        return when (this) {
            ltr -> "Ltr"
            rtl -> "Rtl"
            content -> "Content"
            contentOrLtr -> "ContentOrLtr"
            contentOrRtl -> "ContentOrRtl"
            else -> "Invalid"
        }
    }
}
