package unnamed

/**
 * Unit of a text size: unspecified, sp or em.
 */
inline class TextUnit2 private constructor(val rawValue: Long) {
    companion object {
        val Sp = TextUnit2(4294967296L)

        val Em = TextUnit2(8589934592L)

        val Unspecified = TextUnit2(0L)
    }

    /**
     * Any raw value other than the three constants prints as "Invalid".
     */
    override fun toString(): String = when (this) {
        Unspecified -> "Unspecified"
        Sp -> "Sp"
        Em -> "Em"
        else -> "Invalid"
    }
}
