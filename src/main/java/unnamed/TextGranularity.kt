/*
 * Represents text granularities as plain ints from 0 to 3, with helpers that compare them and map
 * each one to a display name.
 */
package unnamed

class TextGranularity {
    companion object {
        val NONE = of(0)
        val CHARACTERS = of(1)
        val WORDS = of(2)
        val SENTENCES = of(3)

        @JvmStatic
        fun of(value: Int): Int = value

        @JvmStatic
        fun isSameGranularity(granularity: Int, other: Int): Boolean =
            granularity == other

        @JvmStatic
        fun toValue(granularity: Int): Int = granularity

        @JvmStatic
        fun toDisplayName(granularity: Int): String = when {
            isSameGranularity(granularity, NONE) -> "None"
            isSameGranularity(granularity, CHARACTERS) -> "Characters"
            isSameGranularity(granularity, WORDS) -> "Words"
            isSameGranularity(granularity, SENTENCES) -> "Sentences"
            else -> "Invalid"
        }
    }
}
