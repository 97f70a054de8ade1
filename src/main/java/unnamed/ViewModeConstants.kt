package unnamed

/**
 * A container for View Mode State.
 */
class ViewModeConstants private constructor() {
    companion object {
        /**
         * These are the values 0 to 4. Compare them with isSame, which is plain integer equality.
         */
        val FIRST: Int = constant(0)
        val SECOND: Int = constant(1)
        val THIRD: Int = constant(2)
        val FOURTH: Int = constant(3)
        val FIFTH: Int = constant(4)

        @JvmStatic
        private fun constant(value: Int): Int {
            return value
        }

        /**
         * Determines if the values match.
         */
        @JvmStatic
        fun isSame(lhs: Int, rhs: Int): Boolean {
            return lhs == rhs
        }
    }
}
