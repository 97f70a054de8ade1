/*
 * Stores processing levels as plain Ints, because wrap and unwrap return their argument unchanged.
 * The four levels are 0 through 3, and toName turns a level into its label.
 */
package unnamed

class ProcessingLevel private constructor() {

    companion object {

        private val NONE = wrap(0)
        private val LOW = wrap(1)
        private val MEDIUM = wrap(2)
        private val HIGH = wrap(3)

        fun none(): Int = NONE
        fun low(): Int = LOW
        fun wrap(value: Int): Int = value
        fun unwrap(level: Int): Int = level

        fun isSame(level: Int, otherLevel: Int): Boolean = level == otherLevel

        /**
         * Example: toName(2) returns "Medium", and toName(7) returns "Unknown".
         */
        fun toName(level: Int): String = when {
            isSame(level, NONE) -> "None"
            isSame(level, LOW) -> "Low"
            isSame(level, MEDIUM) -> "Medium"
            isSame(level, HIGH) -> "High"

            else -> "Unknown"
        }
    }
}
