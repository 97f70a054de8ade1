package unnamed

/** Constant values for specifying sort order.  */
class SortOrder {
    companion object {
        /**
         * Value for the descending order.
         */
        val DESCENDING: Int = checkValue(-1)

        /**
         * Value for the ascending order.
         */
        val ASCENDING: Int = checkValue(1)

        /**
         * Returns its argument unchanged, so DESCENDING is -1 and ASCENDING is 1.
         */
        private fun checkValue(value: Int): Int {
            return value
        }
    }
}
