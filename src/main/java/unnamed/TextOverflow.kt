package unnamed

/**
 * Defines how to deal with visual text overflow.
 */
@JvmInline
value class TextOverflow internal constructor(internal val value: Int) {
    companion object {
        /**
         * Shown as "Clip".
         */
        val Clip = TextOverflow(1)

        /**
         * Shown as "Ellipsis".
         */
        val Ellipsis = TextOverflow(2)

        /**
         * Shown as "Visible".
         */
        val Visible = TextOverflow(3)
    }

    /**
     * Any value other than 1, 2 or 3 prints "Invalid". The internal constructor keeps outside code
     * from making one.
     */
    override fun toString(): String {
        return when (this) {
            Clip -> "Clip"
            Ellipsis -> "Ellipsis"
            Visible -> "Visible"
            else -> "Invalid"
        }
    }
}
