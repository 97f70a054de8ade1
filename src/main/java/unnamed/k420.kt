package unnamed

/**
 * Defines how to deal with visual text overflow.
 */
@JvmInline
value class k420 internal constructor(internal val value: Int) {
    companion object {
        /**
         * Shown as "Clip".
         */
        val a = k420(1)

        /**
         * Shown as "Ellipsis".
         */
        val b = k420(2)

        /**
         * Shown as "Visible".
         */
        val c = k420(3)
    }

    /**
     * Any value other than 1, 2 or 3 prints "Invalid". The internal constructor keeps outside code
     * from making one.
     */
    override fun toString(): String {
        return when (this) {
            a -> "Clip"
            b -> "Ellipsis"
            c -> "Visible"
            else -> "Invalid"
        }
    }
}
