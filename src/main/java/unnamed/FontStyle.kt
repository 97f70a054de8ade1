package unnamed

/**
 * Normal or italic style.
 */
@JvmInline
value class FontStyle internal constructor(val value: Int) {
    /**
     * Any value other than 0 or 1 prints as Invalid instead of throwing.
     */
    override fun toString(): String {
        return when (this) {
            Normal -> "Normal"
            Italic -> "Italic"
            else -> "Invalid"
        }
    }

    companion object {
        /**
         * The normal style.
         */
        val Normal = FontStyle(0)

        /**
         * The italic style.
         */
        val Italic = FontStyle(1)
    }
}
